/*
 * Inflates every generated view-binding class once with a themed inflater. inflate binds each view
 * by id and throws if one is missing or has a different type, so one call per layout is enough to
 * check every layout against its binding class. No parent is given, so each layout is inflated on
 * its own without being attached.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every binding class binds its own layout: a missing or mistyped view makes inflate() throw. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // The application context is wrapped in Theme_Sefinsa because AppCompat widgets and theme
        // attributes in the layouts need an AppCompat theme to inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Sefinsa));
        // The first binding that throws fails the whole test, and the calls after it are not
        // reached until it is fixed.
        ActivityDibujarFirmaBinding.inflate(inflater);
        ActivityLoginBinding.inflate(inflater);
        ActivityTableBinding.inflate(inflater);
        ArticuloItemBinding.inflate(inflater);
        AvalItem2Binding.inflate(inflater);
        AvalItem2PlaceholderBinding.inflate(inflater);
        BotonSemanaBinding.inflate(inflater);
        CameraLayoutBinding.inflate(inflater);
        ClienteItem2Binding.inflate(inflater);
        ClienteItem2PlaceholderBinding.inflate(inflater);
        ClienteItemBinding.inflate(inflater);
        ClienteItemPlaceholderBinding.inflate(inflater);
        CustomActionRefreshMessageLayoutBinding.inflate(inflater);
        DetalleRmdArticuloItemBinding.inflate(inflater);
        DialogCambioAvalBinding.inflate(inflater);
        DialogComentarBinding.inflate(inflater);
        DialogCreditosTotalesBinding.inflate(inflater);
        DialogDocumentoBinding.inflate(inflater);
        DialogErrorBinding.inflate(inflater);
        DialogGastosBinding.inflate(inflater);
        DialogImprimirReporteBinding.inflate(inflater);
        DialogInfoAvalBinding.inflate(inflater);
        DialogInfoClienteBinding.inflate(inflater);
        DialogPagarConFolioBinding.inflate(inflater);
        DialogReporteCreditos2Binding.inflate(inflater);
        DialogReporteCreditosBinding.inflate(inflater);
        DialogReporteDiarioRutas2Binding.inflate(inflater);
        DialogReporteDiarioRutasBinding.inflate(inflater);
        DialogRmdBinding.inflate(inflater);
        DialogSuccessBinding.inflate(inflater);
        DialogTipoPagoBinding.inflate(inflater);
        FragmentDialogContainerBinding.inflate(inflater);
        FragmentFoliosBinding.inflate(inflater);
        FragmentHistorialPagosBinding.inflate(inflater);
        FragmentPagosBinding.inflate(inflater);
        FragmentPagosPagarBinding.inflate(inflater);
        FragmentPrestamosBinding.inflate(inflater);
        FragmentPrestamosCrearBinding.inflate(inflater);
        FragmentRMDBinding.inflate(inflater);
        FragmentReporteBinding.inflate(inflater);
        FragmentReporteCreditosBinding.inflate(inflater);
        FragmentReporteDiarioBinding.inflate(inflater);
        FragmentReporteGeneralBinding.inflate(inflater);
        PreraparfolioBinding.inflate(inflater);
        PrestamoItem2Binding.inflate(inflater);
        PrestamoItemBinding.inflate(inflater);
        PreviewLayoutBinding.inflate(inflater);
        ReporteDiarioItemBinding.inflate(inflater);
        ReporteGeneralItemBinding.inflate(inflater);
        ReporteItemBinding.inflate(inflater);
    }
}
