/*
 * Binds the list adapters in a RecyclerView that is really measured and laid out, then reads each
 * row's texts and background colours. enLista supplies the shared setup: a parent, a fixed size,
 * and a layout pass that creates the row views. texto and fondo then read rows by child index. The
 * tests cover payment weeks with their status colours and long-press selection, a report row with
 * a missing amount, a credit register row parsed from JSON, and a history row bound a second time.
 */
package com.example.sefinsa_app.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.R;
import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.Prestamo;
import com.example.sefinsa_app.models.RegistroCredito;
import com.example.sefinsa_app.models.Reporte;
import com.example.sefinsa_app.models.ReporteHistorial;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list adapters bound in a RecyclerView: each row shows its values and colours. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Adapters that inflate AppCompat rows need a themed context, so a bare application context is
     * not used.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Sefinsa);

    /**
     * A row view exists only after measure and layout. The 8000-pixel height lets every row in
     * these tests be laid out, so a child index matches the adapter position.
     */
    private RecyclerView enLista(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        new FrameLayout(context).addView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    /**
     * The row is found by child index, which equals the position only while no row has scrolled
     * out of view.
     */
    private static String texto(RecyclerView rv, int fila, int id) {
        return ((TextView) rv.getChildAt(fila).findViewById(id)).getText().toString();
    }

    /**
     * Assumes the view's background is a plain ColorDrawable. Any other drawable fails the cast.
     */
    private int fondo(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * The expected payment is fixed at 260.00. The last digit of the pay date is the week number,
     * so week 3 falls on day 13.
     */
    private static Pago pago(String semana, String status, String pagado, String multa, String pendiente, String folio) {
        Pago p = new Pago();
        p.setSemana(semana);
        p.setStatus(status);
        p.setCantidad_normal_pagada(pagado);
        p.setCantidad_multa(multa);
        p.setCantidad_pendiente(pendiente);
        p.setCantidad_esperada_pago("260.00");
        p.setFecha_pago("2024-03-1" + semana);
        p.setFolio(folio);
        return p;
    }

    @Test
    public void paymentWeeksShowAmountsAndStatusColoursAndToggleSelection() {
        // The statuses 1, 3, -1 and 0 cover one row for each background colour checked below.
        ArrayList<Pago> pagos = new ArrayList<>(List.of(
                pago("1", "1", "260.00", "0.00", "0.00", "5001"),
                pago("2", "3", "260.00", "50.00", "0.00", "5002"),
                pago("3", "-1", "0.00", "0.00", "260.00", "0"),
                pago("4", "0", "0.00", "0.00", "260.00", "0")));
        PagosAdapter adapter = new PagosAdapter(context, pagos, new Prestamo());
        RecyclerView rv = enLista(adapter);

        assertEquals("Semana 1 (5001)", texto(rv, 0, R.id.semanaPago));
        // Week 2 shows 260.00 paid plus a 50.00 fine as $310.0, a sum printed as a double, over
        // the expected $260.00.
        assertEquals("$310.0 / $260.00", texto(rv, 1, R.id.semanalPago));
        // The stored date is shown as day/month/year.
        assertEquals("13/03/2024", texto(rv, 2, R.id.fechaPago));
        assertEquals("Pendiente: $260.00", texto(rv, 2, R.id.pendiente));
        // A fully paid week hides its pending amount.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.pendiente).getVisibility());
        assertEquals(ContextCompat.getColor(context, R.color.success_custom), fondo(rv.getChildAt(0)));
        assertEquals(ContextCompat.getColor(context, R.color.warning_custom), fondo(rv.getChildAt(1)));
        assertEquals(ContextCompat.getColor(context, R.color.danger_custom), fondo(rv.getChildAt(2)));
        assertEquals(ContextCompat.getColor(context, R.color.light), fondo(rv.getChildAt(3)));

        // A long press on an unpaid week selects it and colours it primary_light, and a second
        // long press deselects it and restores light.
        rv.getChildAt(3).performLongClick();
        assertEquals(List.of(pagos.get(3)), adapter.pagosSeleccionados);
        assertEquals(ContextCompat.getColor(context, R.color.primary_light), fondo(rv.getChildAt(3)));
        rv.getChildAt(3).performLongClick();
        assertTrue(adapter.pagosSeleccionados.isEmpty());
        assertEquals(ContextCompat.getColor(context, R.color.light), fondo(rv.getChildAt(3)));

        // The row is bound again for a paid week with no folio: a long press selects nothing.
        pagos.set(3, pago("4", "1", "260.00", "0.00", "0.00", "0"));
        // Calling onBindViewHolder directly rebinds the row on screen with the replaced Pago, with
        // no notify or layout pass.
        adapter.onBindViewHolder((PagosAdapter.PagosViewHolder) rv.getChildViewHolder(rv.getChildAt(3)), 3);
        rv.getChildAt(3).performLongClick();
        assertTrue(adapter.pagosSeleccionados.isEmpty());
    }

    @Test
    public void reportRowsShowTownAmountsAndZeroForMissingValues() {
        Reporte reporte = new Reporte();
        reporte.setNombre_poblacion("San Pedro");
        reporte.setFecha_pago("2024-03-10");
        reporte.setEstimado("3900.00");
        reporte.setPagado("2600.00");
        reporte.setCantidad_prestamos("7");
        RecyclerView rv = enLista(new ReporteAdapter(context, new ArrayList<>(List.of(reporte))));

        assertEquals("San Pedro 2024-03-10", texto(rv, 0, R.id.tvPoblacion));
        assertEquals("$3900.00", texto(rv, 0, R.id.tvEstimado));
        assertEquals("$2600.00", texto(rv, 0, R.id.tvPagado));
        // Faltante is never set, and the row shows $0.0 for it.
        assertEquals("$0.0", texto(rv, 0, R.id.tvFaltante));
        assertEquals("7", texto(rv, 0, R.id.tvCantidad));
    }

    @Test
    public void creditRegisterRowsShowContactsWeeksAndTheFirstWeeksBadge() {
        // Gson reads the unquoted keys and single-quoted values leniently. Each week value is a
        // label, a space, then a badge class, and the row shows only the label.
        JsonObject json = new Gson().fromJson("{direccion: 'Calle 1', telefono: '5552', nombre_aval: 'Pedro Aval', direccion_aval: 'Avenida 1',"
                + " telefono_aval: '5553', monto_prestado: '3000.00', pago_semanal: '260.00', semana1: '10/03 badge-success'}", JsonObject.class);
        // Weeks 2 to 15 get a "--" label. Week 20 is never set, and its cell stays empty.
        for (int i = 2; i <= 15; i++) {
            json.addProperty("semana" + i, "-- badge-light");
        }
        RegistroCredito registro = new Gson().fromJson(json, RegistroCredito.class);
        RecyclerView rv = enLista(new RegistroCreditoAdapter(context, new ArrayList<>(List.of(registro))));

        assertEquals("Pedro Aval", texto(rv, 0, R.id.avalPago));
        assertEquals("3000.00", texto(rv, 0, R.id.montoPago));
        assertEquals("10/03", texto(rv, 0, R.id.sem1Pago));
        assertEquals("--", texto(rv, 0, R.id.sem15Pago));
        assertEquals("", texto(rv, 0, R.id.sem20Pago));
        // The badge-success class on week 1 gives that cell the success colour.
        assertEquals(ContextCompat.getColor(context, R.color.success), fondo(rv.getChildAt(0).findViewById(R.id.sem1Pago)));
    }

    @Test
    public void aHistoryRowBoundAgainShowsOnlyItsOwnRow() {
        ReporteHistorial reporte = new ReporteHistorial();
        reporte.setTarjeton("101");
        ReporteHistorialAdapter adapter = new ReporteHistorialAdapter(context, new ArrayList<>(List.of(reporte)));
        // The modality is set before the list is laid out, so the first bind already uses it.
        adapter.actualizarModalidad("1");
        RecyclerView rv = enLista(adapter);
        // Binding the same row again must rebuild the week table instead of adding to it, so it
        // still holds one child.
        adapter.onBindViewHolder((ReporteHistorialAdapter.ReportesHistorialViewHolder) rv.getChildViewHolder(rv.getChildAt(0)), 0);
        assertEquals(1, ((TableLayout) rv.getChildAt(0).findViewById(R.id.tblSemanas)).getChildCount());
    }
}
