/*
 * Flags a Material text field with the given error when its text is empty, clears the error
 * otherwise, and returns whether the field passed.
 */
package com.example.sefinsa_app.utilities;

import com.google.android.material.textfield.TextInputLayout;

public class Validator {
    public static boolean fieldValidation(TextInputLayout textInputLayout, String errorMessage){
        // Only an exact empty string fails, so whitespace-only text passes.
        if (textInputLayout.getEditText().getText().toString().equals("")){
            textInputLayout.setError(errorMessage);
            return false;
        } else {
            textInputLayout.setError(null);
            return true;
        }
    }
}
