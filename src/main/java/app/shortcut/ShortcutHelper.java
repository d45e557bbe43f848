package app.shortcut;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Base64;

import app.downloads.FileWriteTask;
import app.reactive.CallableMaybe;
import app.reactive.RunCompletable;

import callback.StringSupplier;

import html.HtmlDocument;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.Pair;

import preferences.UserPreferences;

import settings.AppSettings;

/**
 * Builds the home page: the template from the repository, filled by ShortcutScriptInjector, written
 * to the repository's page file.
 */
public final class ShortcutHelper implements StringSupplier {
    public final Application application;
    public final AppSettings preferences;
    public final ShortcutRepository repository;
    public final UserPreferences themes;
    public final Resources resources;

    public ShortcutHelper(Application application, AppSettings preferences, ShortcutRepository repository, UserPreferences themes, Resources resources) {
        this.application = application;
        this.preferences = preferences;
        this.repository = repository;
        this.themes = themes;
        this.resources = resources;
    }

    // The bitmap as PNG, in base64 without line breaks.
    public static String toIconBase64(ShortcutHelper helper, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    // Writes the page, then yields its URL.
    @Override
    public Single<String> getSource() {
        File page = repository.getPageFile();
        return new CallableMaybe<>(new RunCompletable(() -> {
            HtmlDocument document = HtmlDocument.parse(repository.readTemplate());
            // An empty token: the injector's replace of "" by "" leaves the script as it is.
            new ShortcutScriptInjector(this, "").invoke(document);
            FileWriteTask.instance.accept(new Pair<>(page, document.html()));
        }), () -> "file://" + page.getPath(), null);
    }
}
