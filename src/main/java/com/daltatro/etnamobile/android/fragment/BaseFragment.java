/*
 * Base for the app's screens. It subscribes its MessageHandler to the given response types from
 * onStart to onStop. It keeps one alertDialog slot that error alerts and progress dialogs share,
 * so showing one dismisses the other. It also provides helpers for the soft keyboard, list and
 * recycler setup, the account subtitle and field validation.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.messaging.RestSendingManager;
import com.daltatro.etnamobile.android.messaging.internal.MessageHandler;
import com.daltatro.etnamobile.android.messaging.internal.ResponseProcessor;
import com.daltatro.etnamobile.android.textwatchers.FieldValidator;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.views.HorizontalItemDecoration;

import java.io.Serializable;
import java.util.List;

public abstract class BaseFragment extends Fragment implements Serializable, ResponseProcessor {

    /**
     * Shared by all fragments and reassigned from DataManager in every onCreate.
     */
    private static RestSendingManager sRestSendingManager;
    /**
     * The same list is used to subscribe and to unsubscribe, so the two calls always match.
     */
    private final List<ResponseType> mResponseTypes;
    private final MessageHandler mMessageHandler;
    protected AlertDialog alertDialog;

    protected BaseFragment(final List<ResponseType> responseTypes) {
        mResponseTypes = responseTypes;
        mMessageHandler = new MessageHandler(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation, so fields such as alertDialog can outlive the
        // activity that built them.
        setRetainInstance(true);
        sRestSendingManager = DataManager.getInstance();
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        InternalMessagingManagerImpl.getInstance().subscribe(mMessageHandler, mResponseTypes);
    }

    @Override
    public void onStop() {
        super.onStop();
        InternalMessagingManagerImpl.getInstance().unsubscribe(mMessageHandler, mResponseTypes);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // As in the activities: a dialog goes with the screen that opened it. Detach follows
        // destroy, and a retained instance, which outlives its activity, is detached with it.
        hideAlert();
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        // Opening another screen hides any tutorial showcase still visible.
        TutorialManager.getInstance().hideShowCase();
    }

    protected boolean showAccountID() {
        return false;
    }

    /**
     * Override menu items and options here
     */
    public void initMenu(final Toolbar toolbar) {
        //dummy method
    }

    public void onBackPressed() {
        TutorialManager.getInstance().hideShowCase();
    }

    /**
     * Force show keyboard after a 300 ms delay
     */
    protected void showKeyboardDelayed(final View editText) {
        // Only onFinish acts, so the timer works as a one-shot 300 ms delay.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showKeyboard(editText);
            }
        }.start();
    }

    /**
     * Force show keyboard focused with editText
     */
    protected void showKeyboard(final View editText) {
        // The delayed call can fire after the fragment was detached, when getActivity would be
        // null; the isAdded check skips that case.
        if (isAdded() && editText != null) {
            editText.requestFocus();
            final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Hide keyboard with EditTexts references
     */
    protected void hideKeyboard(final View... editTexts) {
        // Must be called while attached, because getActivity is used without a check.
        final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        for (final View editText : editTexts) {
            if (editText != null) {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    protected <T> ListView initList(final View parentView, final int id, final ArrayAdapter<T> adapter) {
        final ListView listView = parentView.findViewById(id);
        listView.setAdapter(adapter);
        return listView;
    }

    protected <T> ListView initList(final int id, final ArrayAdapter<T> adapter) {
        // Uses getView, so it only works after onCreateView has returned a view that holds the id.
        return initList(getView(), id, adapter);
    }

    public void initAccountIdSubtitle(Toolbar toolbar) {
        try {
            // The subtitle needs more than one account. Example: a user with one account gets an
            // empty subtitle even when showAccountID is true.
            final boolean hasAccounts = DataManager.getInstance().getmAccountData().getUserInfo().getAccounts() != null && DataManager.getInstance().getmAccountData().getUserInfo().getAccounts().size() > 1;
            final int primaryColor = ((BaseToolbarActivity) getActivity()).getColorById(R.attr.colorAccent);
            toolbar.setSubtitle(showAccountID() && hasAccounts ? FieldFormatUtil.getAccountFormatted(getActivity(), DataManager.getInstance().getmAccountData().getActiveAccount()) : "");
            toolbar.setSubtitleTextColor(primaryColor);
        } catch (final NullPointerException e) {
            Logger.printToLog(e);
        }
    }

    protected <VH extends RecyclerView.ViewHolder> RecyclerView initRecyclerView(RecyclerView recyclerView,
                                                                                 final RecyclerView.Adapter<VH> adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalItemDecoration(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return recyclerView;
    }

    protected <VH extends RecyclerView.ViewHolder> RecyclerView initRecyclerView(final View parentView, final int id,
                                                                                 final RecyclerView.Adapter<VH> adapter) {
        return initRecyclerView((RecyclerView) parentView.findViewById(id), adapter);
    }

    protected <VH extends RecyclerView.ViewHolder> RecyclerView initRecyclerView(final int id,
                                                                                 final RecyclerView.Adapter<VH> adapter) {
        return initRecyclerView(getView(), id, adapter);
    }

    /**
     * Method to update the adapter with data, no need to have two separate calls to clear() and addAll()
     */
    protected <T> void updateAdapter(final ArrayAdapter<T> adapter, final List<T> objects) {
        adapter.clear();
        adapter.addAll(objects);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null items list simply leaves the adapter empty. updateSorted runs before notify so the
     * redraw shows the sorted order.
     */
    protected <VH extends RecyclerView.ViewHolder, T> void updateAdapter(final BaseViewHolderAdapter<VH, T> adapter,
                                                                         final List<T> items) {
        adapter.clear();
        if (items != null) {
            adapter.addAll(items);
        }
        adapter.updateSorted();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAlert() {
        hideAlert(alertDialog);
    }

    @Override
    public boolean onMessageError(final Response response) {
        if (!isAdded()) {
            return false;
        }
        final TraderException traderException = TraderException.getById(response.getExceptionCode());
        final String message = getString(traderException.getMessageCode());
        switch (traderException) {
            case INTERNAL_SERVER_ERROR:
            case REST_CLIENT_EXCEPTION:
            case ERROR_DURING_AUTH:
            case WEB_API_ERROR401:
                // do nothing
                break;
            default:
                // Dismisses whatever occupies the shared slot first, so only one dialog is shown
                // at a time.
                hideAlert();
                alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, message);
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
        }
        return true;
    }

    /**
     * Exceptions from dismissing are logged to both logs and swallowed.
     */
    protected void hideAlert(final AlertDialog alertDialog) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                logEFL(getClass().getSimpleName() + " hideAlert success");
            }
        } catch (final Exception e) {
            Logger.printToLog(e);
            logEFL(getClass().getSimpleName() + " hideAlert error: " + e.getMessage());
        }
    }

    /**
     * A visible empty field gets the empty-field error. A FieldValidator kept in the tag then runs
     * and may set or clear errors. The result reads the error left after both steps. Fields that
     * are not visible never count as errors.
     */
    protected boolean isWithError(final EditText editText) {
        if (editText.getVisibility() == View.VISIBLE) {
            if (editText.getText().toString().trim().isEmpty()) {
                editText.setError(getString(R.string.emptyField));
            }
            final Object tag = editText.getTag();
            if (tag != null && tag instanceof FieldValidator) {
                final FieldValidator fieldValidator = (FieldValidator) tag;
                fieldValidator.validate(editText);
            }
            return editText.getError() != null;
        } else {
            return false;
        }
    }

    protected void showProgressDialog() {
        showProgressDialog(R.string.loading);
    }

    /**
     * Replaces any dialog in the shared slot, dismissing it first. Failures are only logged, so
     * the caller cannot tell whether the dialog appeared.
     */
    protected void showProgressDialog(final int resId) {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.hide();
                }
                alertDialog.dismiss();
            }
            alertDialog = AlertBuilder.createProgressDialog(getActivity(), getString(resId));
            alertDialog.show();
        } catch (final Exception e) {
            Logger.printToLog("Can't show progress dialog: " + e.toString());
        }
    }

    protected boolean isFragmentTabShowing() {
        // Assumes the host activity is a TabsSwipeActivity; any other host throws
        // ClassCastException.
        return ((TabsSwipeActivity) getActivity()).isItemSelected(this);
    }


    protected Security getUnderlyingSecurityIfAny(final Security security) {
        return DataManager.getInstance().getmWatchlistData().getUnderlyingSecurityIfAny(security);
    }

    /**
     * Writes the message as a debug entry to the event file log.
     */
    protected void logEFL(final String message) {
        EventFileLogger.getInstance().writeDBGInfo(message);
    }

}
