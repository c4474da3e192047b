package app.driver.dashboard;

class ChartLabelFormatter extends c.c.b.a.e.e_2 {

    final WeeklyEarningsFragment owner;

    ChartLabelFormatter(WeeklyEarningsFragment instance) {
        owner = instance;
    }

    // Maps the axis position to its day label
    @Override
    public String a(float value) {
        // The cast truncates, so 2.7 reads label 2. A position outside DAY_LABELS throws.
        return WeeklyEarningsFragment.DAY_LABELS[(int) value];
    }
}
