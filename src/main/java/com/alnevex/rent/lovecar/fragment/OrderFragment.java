/*
 * Hosts four order-list child fragments inside layout_order, switched by four radio-button tabs,
 * under a title bar with fixed text and hidden side controls. onCreateView picks the first tab by
 * checking three MainActivity getters in a fixed order and falls back to the confirmed tab when
 * all are null. selectTab creates the child for a tab on first use, caches it in a field and
 * passes it to showFragment. showFragment tracks the visible child in currentFragment, and
 * updateTabState then marks one radio button as selected. Tab taps arrive through listener objects
 * registered in onActivityCreated, each built with this fragment.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.ui.MainActivity;

/**
 * 订单主页
 */
public class OrderFragment extends Fragment {

    private TextView titleText;
    private RelativeLayout btnLeft;
    private TextView rightText;

    private RadioButton confirmedTab;
    private RadioButton ongoingTab;
    private RadioButton noEvaluatedTab;
    private RadioButton historyTab;

    /**
     * Tab codes used as switch labels in both selectTab and updateTabState, so a new tab needs a
     * case in each.
     */
    private final int TAB_CONFIRMED = 0;
    private final int TAB_ONGOING = 1;
    private final int TAB_NO_EVALUATED = 2;
    private final int TAB_HISTORY = 3;
    /**
     * Each child is created at most once per OrderFragment instance and then reused, so switching
     * tabs keeps the same child objects; currentFragment is the one showFragment last made
     * visible.
     */
    private Fragment confirmedFragment;
    private Fragment ongoingFragment;
    private Fragment noEvaluatedFragment;
    private Fragment historyFragment;
    private Fragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);

        titleText = (TextView) view.findViewById(R.id.custom_txt_title);
        btnLeft = (RelativeLayout) view.findViewById(R.id.custom_btn_left);
        rightText = (TextView) view.findViewById(R.id.custom_txt_right);

        confirmedTab = (RadioButton) view.findViewById(R.id.rb_order_confirmed);
        ongoingTab = (RadioButton) view.findViewById(R.id.rb_order_ongoing);
        noEvaluatedTab = (RadioButton) view.findViewById(R.id.rb_order_no_evaluated);
        historyTab = (RadioButton) view.findViewById(R.id.rb_order_history);

        titleText.setText("订单");
        btnLeft.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);


        // The getters are checked in this order, so the earliest non-null one wins; if both the
        // order-detail and order-comment values are set, the no-evaluated tab opens. The cast
        // assumes the host activity is MainActivity.
        if (((MainActivity) getActivity()).getFromOrderDetail() != null) {
            selectTab(TAB_NO_EVALUATED);
        } else if (((MainActivity) getActivity()).getFromOrderComment() != null) {
            selectTab(TAB_HISTORY);
        } else if (((MainActivity) getActivity()).getFromCarReport() != null) {
            selectTab(TAB_ONGOING);
        } else {
            selectTab(TAB_CONFIRMED);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each tab gets its own listener object holding this fragment; the starting tab was
        // already chosen in onCreateView, so these only handle later taps.
        confirmedTab.setOnClickListener(new OrderTab0ClickListener(this));
        ongoingTab.setOnClickListener(new OrderTab1ClickListener(this));
        noEvaluatedTab.setOnClickListener(new OrderTab2ClickListener(this));
        historyTab.setOnClickListener(new OrderTab3ClickListener(this));
    }

    /**
     * Package-visible, so other classes in this package can switch tabs. The first
     * selectTab(TAB_HISTORY) builds an OrderHistoryFragment and stores it in historyFragment; a
     * later call with the same code reuses that instance.
     */
    final void selectTab(int tab) {
        Fragment fragment = null;
        switch (tab) {
            case TAB_CONFIRMED: {
                if (confirmedFragment == null) {
                    confirmedFragment = new OrderConfirmFragment();
                }
                fragment = confirmedFragment;
                break;
            }
            case TAB_ONGOING: {
                if (ongoingFragment == null) {
                    ongoingFragment = new OrderOnGoingFragment();
                }
                fragment = ongoingFragment;
                break;
            }
            case TAB_NO_EVALUATED: {
                if (noEvaluatedFragment == null) {
                    noEvaluatedFragment = new OrderNoEvaluatedFragment();
                }
                fragment = noEvaluatedFragment;
                break;
            }
            // As the last case, control leaves the switch here without a break.
            case TAB_HISTORY: {
                if (historyFragment == null) {
                    historyFragment = new OrderHistoryFragment();
                }
                fragment = historyFragment;
            }
        }
        // The child is shown first and the radio selection is updated after it.
        showFragment(fragment);
        updateTabState(tab);
    }

    /**
     * The first call puts the child into layout_order, replacing any children the child manager
     * restored there. Later calls hide the current child and show
     * or add the target. Hiding instead of replacing fires onHiddenChanged in the children, and
     * they reload their lists when shown.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // On the first call there is nothing tracked to hide, so the fragment replaces whatever
        // the container holds, including children restored after recreation.
        if (currentFragment == null) {
            ft.replace(R.id.layout_order, fragment).commit();
            currentFragment = fragment;
        } else {
            // A child that is already visible, such as the current tab tapped again, gets no
            // transaction committed, and currentFragment stays unchanged.
            if (!fragment.isVisible()) {
                if (fragment.isAdded()) {
                    // The child was added on an earlier visit and is only hidden, so showing it
                    // keeps its view and fields.
                    ft.show(fragment).hide(currentFragment).commit();
                } else {
                    // This is the first visit to this child, so it is added to the same container
                    // next to the hidden ones.
                    ft.add(R.id.layout_order, fragment).hide(currentFragment).commit();
                }
                currentFragment = fragment;
            }
        }
    }

    /**
     * Sets selected to true on exactly one of the four tabs and false on the rest; a state outside
     * the four codes changes nothing.
     */
    private void updateTabState(int state) {
        switch (state) {
            case TAB_CONFIRMED: {
                confirmedTab.setSelected(true);
                ongoingTab.setSelected(false);
                noEvaluatedTab.setSelected(false);
                historyTab.setSelected(false);
                break;
            }
            case TAB_ONGOING: {
                confirmedTab.setSelected(false);
                ongoingTab.setSelected(true);
                noEvaluatedTab.setSelected(false);
                historyTab.setSelected(false);
                break;

            }
            case TAB_NO_EVALUATED: {
                confirmedTab.setSelected(false);
                ongoingTab.setSelected(false);
                noEvaluatedTab.setSelected(true);
                historyTab.setSelected(false);
                break;
            }
            case TAB_HISTORY: {
                confirmedTab.setSelected(false);
                ongoingTab.setSelected(false);
                noEvaluatedTab.setSelected(false);
                historyTab.setSelected(true);
                break;
            }
        }
    }
}
