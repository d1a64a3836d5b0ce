// Stand-in for you.thiago.materialcalendarview.DayViewFacade (java.time fork of prolificinteractive's
// material-calendarview): what a decorator may change on a day; the spans are laid over the day's number.
package you.thiago.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /** A character style span (e.g. ForegroundColorSpan) for the day's label. */
    public void addSpan(@NonNull Object span) {
        spans.add(span);
    }

    List<Object> getSpans() {
        return spans;
    }
}
