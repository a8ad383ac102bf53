/*
 * Shows four introduction pages in a swipeable pager under a row of four radio buttons. onCreate
 * fills a fixed array of four fragments, wraps it in CorpFragmentAdapter, sets it on the
 * LazyViewPager and starts on the first page. selectTab keeps the radio row and the pager position
 * in step. The radio buttons, back button and page change listener each get a listener class built
 * with this activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CorpFragmentAdapter;
import com.alnevex.rent.lovecar.fragment.HomeGuideFragment;
import com.alnevex.rent.lovecar.fragment.HomeIntroduceFragment;
import com.alnevex.rent.lovecar.fragment.HomePromiseFragment;
import com.alnevex.rent.lovecar.fragment.HomePublicityFragment;
import com.alnevex.rent.lovecar.view.LazyViewPager;

public class KnowUsActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView backButton;
    private RadioButton introduceRadio;
    private RadioButton publicityRadio;
    private RadioButton promiseRadio;
    private RadioButton guideRadio;
    private LazyViewPager contentPager;
    private CorpFragmentAdapter pagerAdapter;
    /**
     * Index i holds the page for tab constant i, so the tab constants double as pager positions.
     */
    private Fragment[] pages = new Fragment[4];

    /**
     * Values 0 to 3 are switch labels in selectTab and also pager item indices; they must match
     * the order of pages.
     */
    private final int tabIntroduce = 0;
    private final int tabPublicity = 1;
    private final int tabPromise = 2;
    private final int tabGuide = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_know_us);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();

    }

    private void initViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);

        introduceRadio=findView(R.id.rb_home_introduce);
        publicityRadio=findView(R.id.rb_home_publicity);
        promiseRadio=findView(R.id.rb_home_promise);
        guideRadio=findView(R.id.rb_home_guide);
        contentPager=findView(R.id.vp_know_us);

        titleText.setText("认识我们");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));

        // Pages are placed at the same indices as the tab constants.
        this.pages[0] = new HomeIntroduceFragment();
        this.pages[1] = new HomePublicityFragment();
        this.pages[2] = new HomePromiseFragment();
        this.pages[3] = new HomeGuideFragment();
        pagerAdapter =new CorpFragmentAdapter(getSupportFragmentManager(), this.pages);
        contentPager.setAdapter(pagerAdapter);
        // Starts on the introduction page with its radio button checked.
        selectTab(tabIntroduce);

    }

    private void bindListeners() {
        backButton.setOnClickListener(new KnowUsBackListener(this));
        introduceRadio.setOnClickListener(new KnowUsTab0ClickListener(this));
        publicityRadio.setOnClickListener(new KnowUsTab1ClickListener(this));
        promiseRadio.setOnClickListener(new KnowUsTab2ClickListener(this));
        guideRadio.setOnClickListener(new KnowUsTab3ClickListener(this));
        contentPager.setOnPageChangeListener(new KnowUsPageChangeListener(this));
    }

     /**
      * Checks the radio button for position, unchecks the other three, then moves the pager to
      * that position. Example: selectTab(2) checks promiseRadio and shows pages[2]. A position
      * outside 0 to 3 leaves the radios untouched but is still passed to setCurrentItem.
      */
     final void selectTab(int position) {
        switch (position) {
            case tabIntroduce:
                introduceRadio.setChecked(true);
                publicityRadio.setChecked(false);
                promiseRadio.setChecked(false);
                guideRadio.setChecked(false);
                break;
            case tabPublicity:
                introduceRadio.setChecked(false);
                publicityRadio.setChecked(true);
                promiseRadio.setChecked(false);
                guideRadio.setChecked(false);
                break;

            case tabPromise:
                introduceRadio.setChecked(false);
                publicityRadio.setChecked(false);
                promiseRadio.setChecked(true);
                guideRadio.setChecked(false);
                break;
            case tabGuide:
                introduceRadio.setChecked(false);
                publicityRadio.setChecked(false);
                promiseRadio.setChecked(false);
                guideRadio.setChecked(true);
                break;
            default:
                break;
        }
        contentPager.setCurrentItem(position);

    }
}
