// Stand-in for you.thiago.materialcalendarview.MaterialCalendarView (a java.time fork of prolificinteractive's
// material-calendarview, served nowhere reachable). It lays out the month it is set to: a top bar with the month name
// and year, a row of weekday names from the locale's first day of the week, and six weeks of day numbers (days of
// other months left blank), each day carrying the spans of the decorators that accept it.
package you.thiago.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static final int WEEKS = 6;

    private final TextView title;
    private final TextView[] weekDayLabels = new TextView[7];
    private final TextView[] dayLabels = new TextView[WEEKS * 7];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    /** The first day of the month shown. */
    private CalendarDay currentDate = CalendarDay.from(LocalDate.now().withDayOfMonth(1));

    public MaterialCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = newLabel(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(newRow(weekDayLabels, 0, 11));
        for (int week = 0; week < WEEKS; week++) {
            addView(newRow(dayLabels, week * 7, 12));
        }
        showMonth();
    }

    private TextView newLabel(int textSizeSp) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // One line each, shrinking to fit a narrow calendar.
        label.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                label, 4, textSizeSp, 1, TypedValue.COMPLEX_UNIT_SP);
        return label;
    }

    private LinearLayout newRow(TextView[] labels, int from, int textSizeSp) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        for (int i = from; i < from + 7; i++) {
            labels[i] = newLabel(textSizeSp);
            row.addView(labels[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        return row;
    }

    private void showMonth() {
        LocalDate first = currentDate.getDate();
        title.setText(first.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        for (int i = 0; i < 7; i++) {
            weekDayLabels[i].setText(
                    firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        for (int i = 0; i < dayLabels.length; i++) {
            LocalDate date = first.plusDays(i - offset);
            if (date.getMonthValue() != first.getMonthValue()) {
                dayLabels[i].setText("");
                continue;
            }
            DayViewFacade facade = new DayViewFacade();
            CalendarDay day = CalendarDay.from(date);
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString label = new SpannableString(String.valueOf(date.getDayOfMonth()));
            for (Object span : facade.getSpans()) {
                label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dayLabels[i].setText(label);
        }
    }

    /** Shows the month holding date. */
    public void setCurrentDate(@Nullable LocalDate date) {
        if (date != null) {
            currentDate = CalendarDay.from(date.withDayOfMonth(1));
            showMonth();
        }
    }

    /** The first day of the month shown (today's month until set). */
    @NonNull
    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setTopbarVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean getTopbarVisible() {
        return title.getVisibility() == VISIBLE;
    }

    public void addDecorator(@NonNull DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth();
    }
}
