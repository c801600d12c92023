/*
 * Shows a list of Reporte records as rows inflated from reporte_item, each with a population and
 * payment date heading, three dollar amounts and a loan count. The adapter reads whichever list it
 * currently holds. setListaFiltrada and addAll replace that reference, and clear empties the held
 * list in place, each followed by notifyDataSetChanged.
 */
package com.example.sefinsa_app.utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.R;
import com.example.sefinsa_app.models.Reporte;

import java.util.ArrayList;

public class ReporteAdapter extends RecyclerView.Adapter<ReporteAdapter.ReportesViewHolder> {

    Context context;
    ArrayList<Reporte> reportes;

    public ReporteAdapter(Context context, ArrayList<Reporte> reportes) {
        this.context = context;
        this.reportes = reportes;
    }

    @Override
    public ReportesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.reporte_item, parent, false);
        return new ReporteAdapter.ReportesViewHolder(v);
    }

    /**
     * Swaps in the filtered list by reference, leaving the unfiltered list untouched so it can be
     * passed back later.
     */
    public void setListaFiltrada(ArrayList<Reporte> filteredList) {
        reportes = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReporteAdapter.ReportesViewHolder holder, int position) {
       holder.imprimir(position);
    }

    @Override
    public int getItemCount() {
        return reportes.size();
    }

    public class ReportesViewHolder extends RecyclerView.ViewHolder {
        //IMPRIMIMOS EL LAYOUT DE CADA REPORTE
        TextView tvPoblacion, tvEstimado, tvPagado, tvFaltante, tvCantidadPrestamos;
        public ReportesViewHolder(View itemView) {
            super(itemView);
            tvPoblacion = itemView.findViewById(R.id.tvPoblacion);
            tvEstimado = itemView.findViewById(R.id.tvEstimado);
            tvPagado = itemView.findViewById(R.id.tvPagado);
            tvFaltante = itemView.findViewById(R.id.tvFaltante);
            tvCantidadPrestamos = itemView.findViewById(R.id.tvCantidad);
        }

        public void imprimir(int position) {
            // Name and payment date are joined with one space; a null part is printed by string
            // concatenation as the text "null".
            tvPoblacion.setText(reportes.get(position).getNombre_poblacion() + " " + reportes.get(position).getFecha_pago());
            // A null amount is shown as "$0.0" and any other value gets a "$" prefix, e.g. "250"
            // becomes "$250"; the same rule applies to paid and missing amounts.
            tvEstimado.setText("$" + (reportes.get(position).getEstimado() == null ? "0.0" : reportes.get(position).getEstimado()));
            tvPagado.setText("$" + (reportes.get(position).getPagado() == null ? "0.0" : reportes.get(position).getPagado()));
            tvFaltante.setText("$" + (reportes.get(position).getFaltante() == null ? "0.0" : reportes.get(position).getFaltante()));
            // A null loan count is shown as "0", with no currency prefix.
            tvCantidadPrestamos.setText(reportes.get(position).getCantidad_prestamos() == null ? "0" : reportes.get(position).getCantidad_prestamos());
        }
    }
    /**
     * Clears the held list object, which is the same object the caller passed in.
     */
    public void clear() {
        reportes.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Reporte> list) {
        // Replaces the reference rather than appending, so only the given list is shown.
        reportes = list;
        notifyDataSetChanged();
    }
}
