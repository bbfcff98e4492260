package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for uCrop's crop screen (uCrop 2.2.0 on Maven Central needs the pre-AndroidX support
 * appcompat): crops nothing; it copies the picked image unchanged to the output uri and returns
 * that uri as uCrop does (extra com.yalantis.ucrop.OutputUri), or the error (result 96).
 */
public class UCropActivity extends Activity {

    private static final String INPUT_URI = "com.yalantis.ucrop.InputUri";
    private static final String OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String ERROR = "com.yalantis.ucrop.Error";
    private static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(INPUT_URI);
        Uri output = request.getParcelableExtra(OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            setResult(RESULT_OK, new Intent().putExtra(OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(ERROR, e));
        }
        finish();
    }
}
