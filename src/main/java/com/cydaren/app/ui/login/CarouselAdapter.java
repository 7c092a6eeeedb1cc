/*
 * Feeds a ViewPager with text pages built in code, one per string in the given list, and repeats
 * the list many times so paging seems to loop. Pages are created in instantiateItem, added to the
 * container and returned as their own key. isViewFromObject and destroyItem rely on that key.
 */
package com.cydaren.app.ui.login;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.List;

public class CarouselAdapter extends PagerAdapter {

  private final List<String> carouselList;
  private static final int LOOP_COUNT = 19;

  private static final double RATIO = 3.375;

  public CarouselAdapter(List<String> carouselList) {
    this.carouselList = carouselList;
  }

  @Override
  public void destroyItem(
    @NonNull ViewGroup container, int position, @NonNull Object object
  ) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // With more than one entry the pager gets LOOP_COUNT copies of the list, so 3 strings give 57
    // pages. One entry gives a single page, and an empty or null list gives none.
    if(carouselList != null && carouselList.size() > 1) {
      return carouselList.size() * LOOP_COUNT;
    } else if (carouselList != null) {
      return carouselList.size();
    }
    return 0;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // The modulo maps any looped position back into the list: with 3 strings, page 40 shows entry
    // 1.
    String imageUrl = carouselList.get(position % carouselList.size());
    TextView carouselTextView;
    carouselTextView = new TextView(container.getContext());
    CalligraphyUtils.applyFontToTextView(
      container.getContext(), carouselTextView, container.getResources()
        .getString(R.string.font_regular)
    );
    carouselTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    carouselTextView.setTextColor(
      ContextCompat.getColor(container.getContext(), R.color.dark_blue_grey)
    );
    carouselTextView.setText(imageUrl);
    carouselTextView.setLayoutParams(
      new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
      )
    );
    container.addView(carouselTextView);
    return carouselTextView;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }
}
