/*
 * Orders Schedule entries by getInterval, largest first, for ScheduleFragment.loadItems.
 */
package com.mellelia.ahlandcall.fragment;

import com.mellelia.ahlandcall.obj.Schedule;

import java.util.Comparator;

class TimeComparator implements Comparator {

    TimeComparator(ScheduleFragment fm){
        this.fragment = fm;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareByTime((Schedule)lhs, (Schedule)rhs);
    }

    public int compareByTime(Schedule lhs,Schedule rhs){
        Long lhsTime = lhs.getInterval();
        Long rhsTime = rhs.getInterval();
        // Comparing rhs to lhs reverses the natural order: for 100 against 200 it returns a
        // positive value, which puts 200 first.
        return rhsTime.compareTo(lhsTime);
    }

    final ScheduleFragment fragment;
}
