/*
 * Single-chat screen where the user enters an amount and a greeting. The amount is checked on
 * every keystroke and when focus is lost, and is limited to 9 integer digits and 2 decimals.
 * Errors are shown with the inherited popup and red text, and the put-money button is enabled only
 * for an amount inside the limits. newInstance stores the packet under "money_info", which the
 * base onCreate reads back. A send runs validateAmount and then the inherited sendWhenLoggedIn,
 * and tapping the greeting layout cycles through the greetings.
 */
package com.easemob.redpacketui.ui.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.listener.SimpleTextWatcher;
import com.easemob.redpacketui.utils.ClickUtil;

public class SingleChatPacketFragment extends SendPacketFragment {

    /**
     * Trimmed amount text captured on each send click, then read by validateAmount.
     */
    private String amount;
    private EditText amountInput;
    private EditText greetingInput;
    private Button putMoneyButton;
    private TextView amountLabel;
    private TextView unitLabel;
    private TextView amountText;

    public static SingleChatPacketFragment newInstance(RedPacketInfo redPacketInfo) {
        SingleChatPacketFragment fragment = new SingleChatPacketFragment();
        Bundle args = new Bundle();
        // The key must match the one the base onCreate reads.
        args.putParcelable("money_info", redPacketInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_single_chat_packet;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // Calling super first fills greetings and the amount limits before the hint and the
        // watchers use them.
        super.onViewReady(view, savedInstanceState);
        greetingInput = (EditText) view.findViewById(R.id.et_greetings);
        greetingInput.setHint(greetings[0]);
        putMoneyButton = (Button) view.findViewById(R.id.btn_single_put_money);
        putMoneyButton.setOnClickListener(this);
        view.findViewById(R.id.btn_layout).setOnClickListener(this);
        // The button stays disabled until the typed amount passes the checks in onTextChanged.
        setSendEnabled(false);
        amountLabel = (TextView) view.findViewById(R.id.tv_money_amount);
        unitLabel = (TextView) view.findViewById(R.id.tv_money_unit);
        amountInput = (EditText) view.findViewById(R.id.et_money_amount);
        amountText = (TextView) view.findViewById(R.id.tv_money);
        // The activity's title bar is used as the popup anchor, so errors appear just under it.
        titleBar = getActivity().findViewById(R.id.title_bar);
        initPopup();
        // Adds nothing beyond the parent watcher's behaviour.
        greetingInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
        amountText.setText(getString(R.string.rp_str_amount_zero));
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field; it flags a lone "." or any zero value
                // such as "0.0", and ignores other text.
                if (!hasFocus) {
                    String text = amountInput.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Double.valueOf cannot parse a lone ".", so that case is handled before
                        // parsing.
                        if (text.length() == 1 && text.indexOf(".") == 0) {
                            setSendEnabled(false);
                            setErrorColors();
                            showPopup(titleBar, popupMessage, context.getString(R.string.input_money_error));
                        } else {
                            try {
                                double money = Double.valueOf(text);
                                if (money == 0) {
                                    setSendEnabled(false);
                                    setErrorColors();
                                    showPopup(titleBar, popupMessage, context.getString(R.string.input_money_error));
                                }
                            } catch (NumberFormatException e) {
                                // Unparseable text is only logged, and the button and colours stay
                                // as the text watcher left them.
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the display to zero and hides any error.
                if (s.length() == 0) {
                    amountText.setText(getString(R.string.rp_str_amount_zero));
                    setSendEnabled(false);
                    dismissPopup();
                } else if (s.length() == 1 && s.toString().indexOf(".") == 0) {
                    setSendEnabled(false);
                    dismissPopup();
                } else {
                    try {
                        double money = Double.valueOf(s.toString());
                        int dotPos = s.toString().indexOf(".");
                        // Zero values split three ways: "0", "00" or "0." are disabled silently;
                        // ".00" or "0.00" (fraction exactly "00") shows the error popup; "0.0" is
                        // disabled silently.
                        if (money == 0) {
                            if (dotPos < 0 || s.length() <= 2) {
                                dismissPopup();
                                // Only all-zero strings shorter than 9 characters reset the
                                // display; for example "0000" returns 4.
                                if (countLeadingZeros(s.toString()) < 9) {
                                    amountText.setText(getString(R.string.rp_str_amount_zero));
                                    setSendEnabled(false);
                                }
                            } else {
                                String[] parts = s.toString().split("\\.");
                                if (parts.length == 2 && parts[1].equals("00")) {
                                    amountText.setText(getString(R.string.rp_str_amount_zero));
                                    amountText.setTextColor(getResources().getColor(R.color.rp_text_black));
                                    setSendEnabled(false);
                                    setErrorColors();
                                    showPopup(titleBar, popupMessage, context.getString(R.string.input_money_error));
                                } else {
                                    dismissPopup();
                                    amountText.setText(getString(R.string.rp_str_amount_zero));
                                    setSendEnabled(false);
                                }
                            }
                        } else if (dotPos < 0 && s.toString().startsWith("0")
                                && money >= 1 && countLeadingZeros(s.toString()) == 9) {
                            // ignore
                        } else if (money < minAmount) {
                            // Amounts above zero but below minAmount keep the previous amountText
                            // value and only turn it red.
                            setSendEnabled(false);
                            setErrorColors();
                            amountText.setTextColor(getResources().getColor(R.color.rp_money_red_light));
                            String errorText = String.format(getString(R.string.input_money_limited_minimum)
                                    , formatAmount(minAmount));
                            showPopup(titleBar, popupMessage, errorText);
                        } else if (money > maxAmount) {
                            // The over-limit amount is still displayed, together with the popup
                            // that gives the maximum.
                            setSendEnabled(false);
                            setErrorColors();
                            amountText.setText(String.format("￥%s", formatMoney(money)));
                            String errorText = String.format(context.getString(R.string.input_money_limited)
                                    , formatAmount(maxAmount));
                            showPopup(titleBar, popupMessage, errorText);
                        } else {
                            // Both limits are inclusive, since the checks above use strict < and
                            // >.
                            setSendEnabled(true);
                            amountText.setText(String.format("￥%s", formatMoney(money)));
                            dismissPopup();
                        }
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed leaves the button and the popup as they were.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reloading the limits here makes the next onTextChanged compare against current
                // values, and the black reset means only a failing check makes the text red again.
                loadAmountLimits();
                amountInput.setTextColor(ContextCompat.getColor(context, R.color.rp_text_black));
                amountLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_text_black));
                unitLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_text_black));
                amountText.setTextColor(ContextCompat.getColor(context, R.color.rp_text_black));
            }

            // 整数部分最多9位，小数部分最多2位
            @Override
            public void afterTextChanged(Editable s) {
                // Removes one extra character: "1234567890" loses index 9 and becomes "123456789",
                // and "1.234" (pos 1) loses index 4 and becomes "1.23"; each deletion fires the
                // watchers again, so longer pasted text is trimmed one character per pass.
                String editable = s.toString();
                int pos = editable.indexOf(".");
                if (pos < 0) {
                    if (editable.length() - 1 > 8) {
                        s.delete(9, 10);
                    }
                } else if (editable.length() - pos - 1 > 2) {
                    s.delete(pos + 3, pos + 4);
                }
            }
        });
    }

    @Override
    protected View getTargetView() {
        // Gives the base class this layout's target container.
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_single_put_money) {
            // Repeated fast taps are dropped before any validation.
            if (ClickUtil.isFastClick()) {
                return;
            }
            hideKeyboard();
            amount = amountInput.getText().toString().trim();
            String inputGreeting = greetingInput.getText().toString().trim();
            // validateAmount returns true on error, so this returns after a popup has been shown.
            if (validateAmount()) {
                return;
            }
            // An empty greeting falls back to the hint, which is greetings[0].
            String greeting = TextUtils.isEmpty(inputGreeting) ? greetingInput.getHint().toString() : inputGreeting;
            packetInfo.money = amount;
            // Line breaks are removed so the greeting is stored as a single line.
            packetInfo.message = greeting.replaceAll("\n|\r", "");
            sendWhenLoggedIn(putMoneyButton);
        }
        if (v.getId() == R.id.btn_layout) {
            String greeting;
            // Wraps past the end: with 3 greetings and the index at 3, greetings[0] is shown and
            // the index becomes 1.
            if (greetingIndex < greetings.length) {
                greeting = greetings[greetingIndex];
                greetingIndex ++;
            } else {
                greetingIndex = 0;
                greeting = greetings[greetingIndex];
                greetingIndex ++;
            }
            greetingInput.setText(greeting);
        }
    }

    private boolean validateAmount() {

        // Reports an error unless the amount is non-empty, above zero and no greater than
        // maxAmount.
        boolean error = true;

        if (TextUtils.isEmpty(amount)) {
            showPopup(titleBar, popupMessage, context.getString(R.string.input_money_amount));
        } else if (Double.valueOf(amount) <= 0) {
            showPopup(titleBar, popupMessage, context.getString(R.string.input_money_error));
        } else if (Double.valueOf(amount) > maxAmount){
            String errorText = String.format(context.getResources().getString(R.string.input_money_limited)
                    , formatAmount(maxAmount));
            showPopup(titleBar, popupMessage, errorText);
        } else {
            error = false;
        }
        return error;
    }

    /**
     * Also disables sending; amountText is not recoloured here, so callers set its colour
     * themselves.
     */
    private void setErrorColors() {
        setSendEnabled(false);
        amountInput.setTextColor(ContextCompat.getColor(context, R.color.rp_money_red_light));
        amountLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_money_red_light));
        unitLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_money_red_light));
    }

    private void setSendEnabled(boolean enabled) {
        putMoneyButton.setEnabled(enabled);
    }
}
