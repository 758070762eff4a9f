// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Two linked wheels: the second lists the sub items of the first wheel's item. Items show their
 * toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker first;
    private final NumberPicker second;
    private List<T> options1 = java.util.Collections.emptyList();
    private List<List<T>> options2 = java.util.Collections.emptyList();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        first = addWheel();
        second = addWheel();
        first.setOnValueChangedListener((picker, oldVal, newVal) -> fill(second, subList(newVal)));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items != null ? options1Items : options1;
        options2 = options2Items != null ? options2Items : options2;
        fill(first, options1);
        fill(second, subList(first.getValue()));
    }

    private List<T> subList(int index) {
        return index < options2.size() ? options2.get(index) : java.util.Collections.emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    @Override
    protected void onConfirm(View confirmView) {
        if (options.optionsSelectListener != null) {
            // The third index is always 0 here because this stub has two wheels. The library also
            // accepts a third linked level.
            options.optionsSelectListener.onOptionsSelect(first.getValue(), second.getValue(), 0, confirmView);
        }
    }
}
