/*
 * Gives a progress bar layout's binding a typed field for its text view, which
 * ProgressBarBindingImpl maps from the layout by ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

  public final TextView textProgressBar;

  public ProgressBarBinding(Object component, View view, int variableIndex, TextView textView) {
    super(component, view, variableIndex);
    this.textProgressBar = textView;
  }
}
