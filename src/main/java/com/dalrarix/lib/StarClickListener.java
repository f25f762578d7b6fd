/*
 * Turns taps on the five star buttons into the manager's rating. Tapping star n lights stars 1 to
 * n, dims the rest and sets rating to n. Tapping the star equal to the current rating lowers it by
 * one and dims only that star. After each tap it calls updateRatingView, and it asks for the slide
 * animation only when the rating was 0 before the tap.
 */
package com.dalrarix.lib;

import android.view.View;

class StarClickListener implements View.OnClickListener {
    final NewRateManager manager;

    StarClickListener(NewRateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of the five stars is ignored.
        int id = v.getId();
        if (id == R.id.rate_star_1) {
            // first is true only on a move from 0 to a nonzero rating, which is when the prompt
            // must slide out; later changes update the verdict text without animation.
            boolean first = false;
            if (manager.rating == 1) {
                // Toggling star 1 off drops the rating to 0, so updateRatingView shows the prompt
                // again and disables the rate button; the next tap then counts as first again.
                manager.rating = 0;
                manager.star1.setImageResource(R.drawable.lib_rate_star);
            } else {
                if (manager.rating == 0) {
                    first = true;
                }
                manager.rating = 1;
                manager.star1.setImageResource(R.drawable.lib_rate_star_on);
                // Higher stars are dimmed explicitly because the previous rating may have been
                // anywhere from 2 to 5; for example, going from 5 to 1 dims stars 2 to 5.
                manager.star2.setImageResource(R.drawable.lib_rate_star);
                manager.star3.setImageResource(R.drawable.lib_rate_star);
                manager.star4.setImageResource(R.drawable.lib_rate_star);
                manager.star5.setImageResource(R.drawable.lib_rate_star);
            }
            manager.updateRatingView(v.getContext(), first);

        } else if (id == R.id.rate_star_2) {
            boolean first = false;
            if (manager.rating == 2) {
                // Only star 2 needs dimming: at rating 2, star 1 is already lit and stars 3 to 5
                // are already dim, so the result is one lit star and rating 1.
                manager.rating = 1;
                manager.star2.setImageResource(R.drawable.lib_rate_star);
            } else {
                if (manager.rating == 0) {
                    first = true;
                }
                manager.rating = 2;
                manager.star1.setImageResource(R.drawable.lib_rate_star_on);
                manager.star2.setImageResource(R.drawable.lib_rate_star_on);
                manager.star3.setImageResource(R.drawable.lib_rate_star);
                manager.star4.setImageResource(R.drawable.lib_rate_star);
                manager.star5.setImageResource(R.drawable.lib_rate_star);
            }
            manager.updateRatingView(v.getContext(), first);
        } else if (id == R.id.rate_star_3) {
            boolean first = false;
            if (manager.rating == 3) {
                manager.rating = 2;
                manager.star3.setImageResource(R.drawable.lib_rate_star);
            } else {
                if (manager.rating == 0) {
                    first = true;
                }
                manager.rating = 3;
                manager.star1.setImageResource(R.drawable.lib_rate_star_on);
                manager.star2.setImageResource(R.drawable.lib_rate_star_on);
                manager.star3.setImageResource(R.drawable.lib_rate_star_on);
                manager.star4.setImageResource(R.drawable.lib_rate_star);
                manager.star5.setImageResource(R.drawable.lib_rate_star);
            }
            manager.updateRatingView(v.getContext(), first);
        } else if (id == R.id.rate_star_4) {
            boolean first = false;
            if (manager.rating == 4) {
                // The same decrement rule applies: at rating 4, tapping star 4 gives rating 3,
                // with stars 1 to 3 still lit.
                manager.rating = 3;

                manager.star4.setImageResource(R.drawable.lib_rate_star);
            } else {
                if (manager.rating == 0) {
                    first = true;
                }
                manager.rating = 4;
                manager.star1.setImageResource(R.drawable.lib_rate_star_on);
                manager.star2.setImageResource(R.drawable.lib_rate_star_on);
                manager.star3.setImageResource(R.drawable.lib_rate_star_on);
                manager.star4.setImageResource(R.drawable.lib_rate_star_on);
                manager.star5.setImageResource(R.drawable.lib_rate_star);
            }
            manager.updateRatingView(v.getContext(), first);
        } else if (id == R.id.rate_star_5) {
            boolean first = false;
            if (manager.rating == 5) {
                // Tapping star 5 at rating 5 lowers the rating to 4, so RateClickListener would
                // then open the feedback form instead of the review dialog.
                manager.rating = 4;
                manager.star5.setImageResource(R.drawable.lib_rate_star);
            } else {
                if (manager.rating == 0) {
                    first = true;
                }
                manager.rating = 5;
                manager.star1.setImageResource(R.drawable.lib_rate_star_on);
                manager.star2.setImageResource(R.drawable.lib_rate_star_on);
                manager.star3.setImageResource(R.drawable.lib_rate_star_on);
                manager.star4.setImageResource(R.drawable.lib_rate_star_on);
                manager.star5.setImageResource(R.drawable.lib_rate_star_on);
            }
            manager.updateRatingView(v.getContext(), first);
        }
    }
}
