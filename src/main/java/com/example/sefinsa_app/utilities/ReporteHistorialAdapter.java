/*
 * Shows a payment history for each ReporteHistorial record as one horizontal table row built in
 * code: five fixed cells followed by one cell per week. The number of week cells comes from
 * numSemanas, which only actualizarModalidad sets, so until it is called with "1" or "2" rows show
 * just the fixed cells. Each bind rebuilds the row inside the holder's TableLayout. It reformats
 * the date that heads each week's HTML text and colours the cell from the record's payment state
 * for that week. setListaFiltrada, addAll and clear change the held list and notify the
 * RecyclerView.
 */
package com.example.sefinsa_app.utilities;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.net.ParseException;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.R;
import com.example.sefinsa_app.models.ReporteHistorial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReporteHistorialAdapter extends RecyclerView.Adapter<ReporteHistorialAdapter.ReportesHistorialViewHolder> {

    private String modalidad_id;
    private boolean isHeaderCreated = false;
    Context context;
    ArrayList<ReporteHistorial> reportes;

    /**
     * Starts at 0, so the week loop in imprimir adds no cells before actualizarModalidad has run.
     */
    private int numSemanas;
    public ReporteHistorialAdapter(Context context, ArrayList<ReporteHistorial> reportes) {
        this.context = context;
        this.reportes = reportes;
    }

    /**
     * A modalidad_id of "1" gives 15 week cells and "2" gives 20; any other value keeps the
     * previous count, and a null argument throws on equals. notifyDataSetChanged rebinds visible
     * rows so they gain or lose week cells.
     */
    public void actualizarModalidad(String modalidad_id) {
        this.modalidad_id = modalidad_id;
        if(modalidad_id.equals("1")){
            numSemanas = 15;
        }else if(modalidad_id.equals("2")){
            numSemanas = 20;
        }
        notifyDataSetChanged();
    }

    @Override
    public ReportesHistorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.historial_item, parent, false);
        return new ReporteHistorialAdapter.ReportesHistorialViewHolder(v);
    }

    public void setListaFiltrada(ArrayList<ReporteHistorial> filteredList) {
        reportes = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReporteHistorialAdapter.ReportesHistorialViewHolder holder, int position) {
        holder.imprimir(position);
    }

    @Override
    public int getItemCount() {
        return reportes.size();
    }

    public class ReportesHistorialViewHolder extends RecyclerView.ViewHolder {

        TableLayout tblSemanas;

        public ReportesHistorialViewHolder(View itemView) {
            super(itemView);
            // The TableLayout is the only view kept from the layout; every cell is created in
            // imprimir.
            tblSemanas = itemView.findViewById(R.id.tblSemanas);
        }

        /**
         * Builds a fresh TableRow with new TextViews on every bind and puts it in tblSemanas in
         * place of the previous one.
         */
        public void imprimir(int position) {
            // The five fixed values are collected in display order so the loop below can pair each
            // with its width.
            String[] data = new String[5];
            ReporteHistorial reporte = reportes.get(position);
            TableRow rowData = new TableRow(itemView.getContext());


            data[0] = reporte.getTarjeton(); // Tarjeton
            data[1] = reporte.getNombre_poblacion(); // Poblacion
            data[2] = reporte.getNombre_completo();  // Nombre completo
            data[3] = reporte.getMonto_prestado();   // Monto prestado
            data[4] = reporte.getPago_semanal();     // Pago semanal

// Definir los anchos de las celdas
            int[] widths = { 200, 300, 590, 320, 290 };
            // Each fixed cell is widths[i] pixels wide and 100 pixels high, matched to data by
            // index, so both arrays must keep five entries in the same order.
            for (int i = 0; i < data.length; i++) {
                TextView tvData = new TextView(itemView.getContext());
                tvData.setText(data[i]);
                tvData.setGravity(Gravity.CENTER);
                tvData.setTextSize(12);
                tvData.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                tvData.setPadding(10, 0, 10, 10);

// Establecer el ancho de la celda
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(widths[i], 100); // Alto en píxeles
                tvData.setLayoutParams(layoutParams);

                rowData.addView(tvData);
            }


            // Weeks are read by keys 1 through numSemanas; a missing week gives null and becomes
            // an empty cell.
            for(int i = 1; i <= numSemanas; i++) {
                String detalleSemana = reporte.getDetallesSemanas().get(i);
                if (detalleSemana == null) {
                    detalleSemana = "";
                }

                // Extraer la fecha desde el texto
                String fechaOriginal = "";
                // The date is taken as the text before the first "<br>"; a detail without "<br>"
                // leaves fechaOriginal empty and skips formatting.
                if (detalleSemana.contains("<br>")) {
                    fechaOriginal = detalleSemana.split("<br>")[0];
                }

                // Intentar formatear la fecha extraida
                String fechaFormateada = "";
                try {
                    if (!fechaOriginal.isEmpty()) {
                        // Year-month-day text is rewritten as day-month-year. If parsing fails,
                        // the exception is printed and fechaFormateada stays empty, so the detail
                        // keeps its original text.
                        SimpleDateFormat formatoEntrada = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        SimpleDateFormat formatoSalida = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                        Date fecha = formatoEntrada.parse(fechaOriginal);
                        if (fecha != null) {
                            fechaFormateada = formatoSalida.format(fecha);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                // Reemplazar la fecha original con la fecha formateada en el detalle
                if (!fechaFormateada.isEmpty()) {
                    // replace swaps every occurrence of the original date text in the detail, not
                    // only the leading one.
                    detalleSemana = detalleSemana.replace(fechaOriginal, fechaFormateada);
                }

                int colorFondo;
                // The week's state code picks the background: -1 danger, 0 white, 1
                // success_custom, 2 info_custom, 3 warning, 4 placeholder, and any other code
                // white.
                switch (reporte.getEstadoPagoSemana(i)) {
                    case -1:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.danger);
                        break;
                    case 0:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.white);
                        break;
                    case 1:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.success_custom);
                        break;
                    case 2:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.info_custom);
                        break;
                    case 3:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.warning);
                        break;
                    case 4:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.placeholder);
                        break;
                    default:
                        colorFondo = ContextCompat.getColor(itemView.getContext(), R.color.white); // Default fallback
                        break;
                }

                // Crea una celda (TextView) para la semana actual
                TextView tvSemanaData = new TextView(itemView.getContext());

                //Permite insertar formato Html en el metodo setText
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The detail is rendered as HTML so "<br>" and other tags show as formatting;
                    // the two-argument form is used from API 24 on, and the older one-argument
                    // form is used below that.
                    tvSemanaData.setText(Html.fromHtml(detalleSemana, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvSemanaData.setText(Html.fromHtml(detalleSemana));
                }
                tvSemanaData.setGravity(Gravity.CENTER);
                tvSemanaData.setTextSize(12);
                tvSemanaData.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                tvSemanaData.setPadding(10, 0, 10, 30);
                tvSemanaData.setBackgroundColor(colorFondo);

                // Establece el ancho de la celda como 280px
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                        280, // Ancho fijo de 280px
                        ViewGroup.LayoutParams.WRAP_CONTENT // Alto se ajusta al contenido
                );
                // Week cells have a fixed 280-pixel width, and their height follows the wrapped
                // HTML text, unlike the fixed 100-pixel height of the first five cells.
                tvSemanaData.setLayoutParams(layoutParams);

                rowData.addView(tvSemanaData);
            }

            // The row of the report this view showed before is replaced.
            tblSemanas.removeAllViews();
            tblSemanas.addView(rowData);
            // invalidate and requestLayout make the table remeasure and redraw after its child was
            // swapped.
            tblSemanas.invalidate();
            tblSemanas.requestLayout();
        }
    }

    public void clear() {
        // Empties the held list object, which is shared with the caller that passed it in.
        reportes.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ReporteHistorial> list) {
        // Replaces the held list reference instead of appending to it.
        reportes = list;
        notifyDataSetChanged();
    }
}
