// Stand-in for you.thiago.materialcalendarview.DayViewDecorator (java.time fork of prolificinteractive's
// material-calendarview): decides which days get decorated, and how.
package you.thiago.materialcalendarview;

import androidx.annotation.NonNull;

public interface DayViewDecorator {

    boolean shouldDecorate(@NonNull CalendarDay day);

    /** Called once for each day shouldDecorate accepted. */
    void decorate(@NonNull DayViewFacade view);
}
