/*
 * Wraps a ProgressDialog in a DialogFragment that tapping outside cannot dismiss, and whose text
 * can be set before or after it is shown.
 */
package com.example.sefinsa_app.utilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    private ProgressDialog progressDialog;

    private String message = "Cargando datos, por favor espere...";

    /**
     * Stores the text for the next onCreateDialog and, once a dialog exists, updates it on screen
     * too.
     */
    public void setMessage(String newMessage) {
        message = newMessage;

        // Actualizar el mensaje del diálogo si ya fue creado
        if (progressDialog != null) {
            progressDialog.setMessage(newMessage);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new dialog is built each time the fragment creates one, so it starts with the latest
        // message.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
