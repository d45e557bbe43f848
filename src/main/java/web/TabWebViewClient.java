/*
 * Turns one tab's page events into screen updates and user prompts. When a page starts or
 * finishes, the tab's loading flag is flipped and then browser and toolbar tasks run, so the
 * screen reflects the new state. A form resubmission or an HTTP sign-in challenge opens a
 * non-cancelable dialog whose buttons hand the choice back to WebView.
 */
package web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.InputType;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.webbrowser.R;

import app.browser.actions.BrowserTask;
import app.browser.actions.DialogClickListener;
import app.browser.actions.ToolbarTask;

/**
 * Page events of one tab: the screen follows its loads, and asks the user about form resending and
 * sign-in.
 */
public final class TabWebViewClient extends WebViewClient {
    public final BrowserActivity activity;
    public final BrowserTab tab;

    public TabWebViewClient(BrowserActivity activity, BrowserTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the tasks run, so they see the tab as loading.
        tab.setLoading(true);
        // The address stands for the title until the page sends its own.
        tab.title = url;
        new BrowserTask(activity, 0).run();
        new ToolbarTask(activity, 0).run();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        tab.setLoading(false);
        new BrowserTask(activity, 1).run();
        new ToolbarTask(activity, 1).run();
        new ToolbarTask(activity, 4).run();
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Both messages come from WebView, and each goes to its own button's listener. Back
        // presses and outside taps cannot dismiss the dialog, so the user must pick one of the
        // buttons.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.resend_question)
                .setPositiveButton(android.R.string.yes, new DialogClickListener(resend, 1))
                .setNegativeButton(android.R.string.no, new DialogClickListener(dontResend, 1))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        EditText name = new EditText(activity);
        name.setHint(R.string.user_name);
        EditText password = new EditText(activity);
        password.setHint(R.string.password);
        // Combining the text class with the password variation makes the field hide what is typed.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        fields.addView(password);
        // The fields are read only when OK is tapped, so the handler gets what was typed last. The
        // host fills the placeholder in the title.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.sign_in, host))
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.proceed(name.getText().toString(), password.getText().toString()))
                .setNegativeButton(android.R.string.cancel, new DialogClickListener(handler, 2))
                .setCancelable(false)
                .show();
    }
}
