/*
 * Stateless ViewModel whose only member is an empty constructor.
 */
package com.example.sefinsa_app.ui.reporteCreditos;

import androidx.lifecycle.ViewModel;

public class ReporteCreditosViewModel extends ViewModel {

    public ReporteCreditosViewModel() {

    }



}
