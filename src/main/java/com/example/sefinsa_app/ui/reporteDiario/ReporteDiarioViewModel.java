/*
 * Empty ViewModel; it keeps no data and its constructor is empty.
 */
package com.example.sefinsa_app.ui.reporteDiario;

import androidx.lifecycle.ViewModel;

public class ReporteDiarioViewModel extends ViewModel {

    public ReporteDiarioViewModel() {

    }



}
