/*
 * Stateless ViewModel; the empty constructor is its only member.
 */
package com.example.sefinsa_app.ui.pagos.pagar;

import androidx.lifecycle.ViewModel;

public class PagosPagarViewModel extends ViewModel {

    public PagosPagarViewModel() {

    }


}
