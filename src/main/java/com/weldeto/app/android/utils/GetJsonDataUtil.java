/*
 * Loads a bundled asset as one string for JSON parsing, reading it as UTF-8 line by line.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled in the app's assets (e.g. regions.json for the region picker).
 */
public class GetJsonDataUtil {

    /**
     * The whole asset file as text; a missing or unreadable file gives what was read so far, which
     * is "" when it could not be opened.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the asset stream even when reading fails partway.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined directly; for JSON that
                // is harmless, because line breaks there are only whitespace between tokens.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // Errors are only printed, so callers get a shorter or empty string rather than an
            // exception and must cope with that when they parse.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
