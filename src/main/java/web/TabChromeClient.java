/*
 * Handles a tab's page title, favicon and site permission requests. The title and icon are stored
 * on the shared tab object, and then a browser task refreshes the screen. For permission requests,
 * capture resources are mapped to Android runtime permissions. If the origin's stored grants
 * already cover every requested resource, the request goes straight to the activity. Otherwise a
 * dialog asks the user first.
 */
package web;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.webbrowser.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.browser.actions.BrowserTask;

import permission.PermissionGrantAction;
import permission.ResourceCheckAction;

/**
 * Title, icon and permission requests of one tab's pages.
 */
public final class TabChromeClient extends WebChromeClient {
    public final BrowserActivity activity;
    public final BrowserTab tab;

    public TabChromeClient(BrowserActivity activity, BrowserTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        tab.title = title;
        // This runs after the field is set, so the refresh reads the new title.
        new BrowserTask(activity, 2).run();
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        tab.favicon = icon;
        new BrowserTask(activity, 2).run();
    }

    /**
     * An origin that was granted these resources before gets them without a question (as long as
     * Android still grants the matching permissions); any other asks the user first.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        String origin = request.getOrigin().toString();
        String[] resources = request.getResources();
        // Only camera and microphone capture map to runtime permissions. Other resource kinds add
        // nothing here, but they still count in the stored-grant check below.
        Set<String> required = new HashSet<>();
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                required.add(Manifest.permission.CAMERA);
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                required.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        // Stored grants are keyed by the origin's string form. With no entry, the dialog is shown.
        HashSet<String> granted = activity.resourceStore.grants.get(origin);
        // The check compares the raw requested resources, not the mapped permissions. For example,
        // a stored video grant does not cover a request for both video and audio.
        if (granted != null && granted.containsAll(Arrays.asList(resources))) {
            activity.requestResources(required, new PermissionGrantAction(request, resources));
            return;
        }
        // The action is built before the dialog, so both buttons share one action that carries the
        // origin and resources and receives the user's yes or no.
        ResourceCheckAction check = new ResourceCheckAction(activity, required, request, activity.resourceStore, origin, resources);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_question, origin))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> check.invoke(true))
                .setNegativeButton(android.R.string.no, (dialog, which) -> check.invoke(false))
                .setCancelable(false)
                .show();
    }
}
