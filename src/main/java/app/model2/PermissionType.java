/*
 * Five permission kinds, matching the pairs in PermissionResult.
 */
package app.model2;

/** The permission a note or explanation dialog is about. */
public enum PermissionType {
    TYPE_STORAGE, TYPE_CONTACT, TYPE_LOCATION, TYPE_MIC, TYPE_CAMERA
}
