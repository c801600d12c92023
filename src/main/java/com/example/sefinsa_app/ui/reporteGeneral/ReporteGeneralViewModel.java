/*
 * ViewModel with no fields; the constructor does nothing at all.
 */
package com.example.sefinsa_app.ui.reporteGeneral;

import androidx.lifecycle.ViewModel;

public class ReporteGeneralViewModel extends ViewModel {

    public ReporteGeneralViewModel() {
    }


}
