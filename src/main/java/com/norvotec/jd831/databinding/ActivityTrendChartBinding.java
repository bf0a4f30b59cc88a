/*
 * Binds the activity_trend_chart layout to typed references: a bar chart and two line charts under
 * a LinearLayout root. Both inflate overloads end in bind. bind finds each chart by id in a fixed
 * order, then either returns a binding whose fields are all non-null or throws on the first id it
 * cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.norvotec.jd831.R;

public final class ActivityTrendChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LineChart gradientLineChart;

  @NonNull
  public final LineChart lineChart;

  private ActivityTrendChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull LineChart gradientLineChart, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.gradientLineChart = gradientLineChart;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends its layout params. The addView below does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendChartBinding bind(@NonNull View rootView) {
    // The id of each view is kept before its lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.gradientLineChart;
      LineChart gradientLineChart = ViewBindings.findChildViewById(rootView, id);
      if (gradientLineChart == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new ActivityTrendChartBinding((LinearLayout) rootView, barChart, gradientLineChart,
          lineChart);
    }
    // Reached only by a break, when id still holds the failed lookup. For example, if barChart is
    // found but gradientLineChart is not, the message carries the resource name of
    // R.id.gradientLineChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
