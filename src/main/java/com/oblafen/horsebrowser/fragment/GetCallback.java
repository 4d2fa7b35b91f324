/*
 * Reports the outcome of a GET started by sendGetRequest to its fragment: an error gives status -1
 * with a null body, and a success is handed to GetResponseRunnable on the UI thread.
 */
package com.oblafen.horsebrowser.fragment;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class GetCallback extends StringCallback {

    public final BaseFragment fragment;
    public final int requestCode;
    public GetCallback(BaseFragment fragment, final int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Response<String> response) {
        fragment.onHttpResult(requestCode,-1,null);
        super.onError(response);
    }

    @Override
    public void onSuccess(final Response<String> response) {
        // A detached fragment has no activity, so a success arriving then is dropped without any
        // callback.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new GetResponseRunnable(this, response));
        }
    }

}
