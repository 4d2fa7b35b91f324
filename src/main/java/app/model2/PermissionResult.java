/*
 * One OK and one FAIL constant for each permission kind, in the same order as PermissionType.
 */
package app.model2;

/** The outcome of a permission request, handed to the fragment that asked. */
public enum PermissionResult {
    STORAGE_RESULT_OK, STORAGE_RESULT_FAIL,
    CONTACT_RESULT_OK, CONTACT_RESULT_FAIL,
    LOCATION_RESULT_OK, LOCATION_RESULT_FAIL,
    MIC_RESULT_OK, MIC_RESULT_FAIL,
    CAMERA_RESULT_OK, CAMERA_RESULT_FAIL
}
