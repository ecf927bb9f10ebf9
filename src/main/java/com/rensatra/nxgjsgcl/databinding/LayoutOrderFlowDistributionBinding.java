/*
 * Binds the layout_order_flow_distribution layout, a LinearLayout root holding two BarCharts and a
 * PieChart from the MPAndroidChart library. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the three charts by ID in order and throws on the first one that is
 * absent. Callers then configure and fill the charts through the public fields.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class LayoutOrderFlowDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart orderFlowBarchartOne;

  @NonNull
  public final BarChart orderFlowBarchartTwo;

  @NonNull
  public final PieChart orderflowPieChart;

  private LayoutOrderFlowDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart orderFlowBarchartOne, @NonNull BarChart orderFlowBarchartTwo,
      @NonNull PieChart orderflowPieChart) {
    this.rootView = rootView;
    this.orderFlowBarchartOne = orderFlowBarchartOne;
    this.orderFlowBarchartTwo = orderFlowBarchartTwo;
    this.orderflowPieChart = orderflowPieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFlowDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFlowDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that bind gets this layout's LinearLayout
    // root, not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_flow_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFlowDistributionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are snake_case in the layout and camelCase in the fields, so orderflow_pie_chart
      // becomes orderflowPieChart; searching the layout for a field name alone will not find its
      // view.
      BarChart orderFlowBarchartOne = ViewBindings.findChildViewById(rootView, R.id.order_flow_barchart_one);
      if (orderFlowBarchartOne == null) {
        id = R.id.order_flow_barchart_one;
        break missingId;
      }
      BarChart orderFlowBarchartTwo = ViewBindings.findChildViewById(rootView, R.id.order_flow_barchart_two);
      if (orderFlowBarchartTwo == null) {
        id = R.id.order_flow_barchart_two;
        break missingId;
      }
      PieChart orderflowPieChart = ViewBindings.findChildViewById(rootView, R.id.orderflow_pie_chart);
      if (orderflowPieChart == null) {
        id = R.id.orderflow_pie_chart;
        break missingId;
      }
      return new LayoutOrderFlowDistributionBinding((LinearLayout) rootView, orderFlowBarchartOne,
          orderFlowBarchartTwo, orderflowPieChart);
    }
    // If the second bar chart is missing, this yields a name such as
    // com.rensatra.nxgjsgcl:id/order_flow_barchart_two for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
