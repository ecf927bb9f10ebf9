/*
 * Builds the disclaimer dialog that gates the analytics screen: a custom layout with HTML
 * disclaimer text, a consent checkbox, an accept button and an exit button. onAttach must run
 * first so the host is stored as a NoticeDialogListener, and the click handlers also cast the
 * saved context to AnalyticsActivity to start its serverCall. Accepting goes ahead only when
 * validate finds the box checked; otherwise an error line is shown. When the dialog appears, its
 * DialogInterface is stored in a public field, which the host later uses to close the dialog once
 * its request has ended.
 */
package com.rensatra.nxgjsgcl.Analytics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.R;

/**
 * Extends the framework DialogFragment, which is why the host shows it with getFragmentManager
 * rather than a support fragment manager.
 */
public class AnalyticsDisclaimerFragment extends DialogFragment implements NoticeDialogListener {

	private ProgressDialog pDialog;
	public Button ok;
	public TextView errorMsg;
	/**
	 * The host activity, cast in onAttach; each button handler notifies it.
	 */
	private NoticeDialogListener mListener;
	public static AnalyticsDisclaimerFragment instance;

	private AlertDialog dialog;
	private String password;
	private String response_new;
	private String response;

	/**
	 * Returns the shared static instance, creating it on the first call; AnalyticsActivity builds
	 * its own fragment with new instead.
	 */
	public AnalyticsDisclaimerFragment getInstance() {

		if (instance == null) {

			instance = new AnalyticsDisclaimerFragment();

		}
		return instance;
	}

	public AnalyticsDisclaimerFragment() {

		// Empty constructor required for DialogFragment
	}

	@Override
	public void onAttach(Context activity2) {
		super.onAttach(activity2);
		try {
			// onAttach runs before onCreateDialog, so mListener is set by the time any button can
			// be clicked.
			mListener = (NoticeDialogListener) activity2;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity2.toString()
					+ " must implement NoticeDialogListener");
		}

	}

	View dialogView = null;
	Context context;
	/**
	 * View handles assigned in onCreateDialog; validate reads checkbox and errorMsg, so it can
	 * only work after the dialog has been created.
	 */
	public Button cancel;
	private CompoundButton checkBox;
	public TextView disclaimer;
	public Button exit;
	public CheckBox checkbox;
	private TextView disclaimerText;
    /**
     * Null until the dialog is first shown; the on-show listener sets it, and AnalyticsActivity
     * reads it to dismiss the dialog after its request ends.
     */
    public  DialogInterface dialogInterface;

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Saved so the click handlers can cast it to AnalyticsActivity; a host of another type
		// would throw ClassCastException at that cast.
		context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyDialogStyle);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the AlertDialog supplies the container once the view
		// is set on the builder.
		View dialogView = inflater.inflate(R.layout.fragment_analytics_disclaimer, null);
		builder.setView(dialogView);
		final TextView  checkBoxText = dialogView.findViewById(R.id.checkbox1text1);
		disclaimer = dialogView.findViewById(R.id.txtDisclaimer);
		ok = dialogView.findViewById(R.id.btn_ok);
		exit = dialogView.findViewById(R.id.btn_cancel);
		errorMsg = dialogView.findViewById(R.id.txtError);
		checkbox=dialogView.findViewById(R.id.checkbox1);
		disclaimerText= dialogView.findViewById(R.id.disclaimerText);
		// Lets taps reach the checkbox so validate can see it checked.
		checkbox.setClickable(true);
		// Accept button: when validate passes, the host's serverCall shows its spinner and sends
		// the request while this dialog stays open. The host then dismisses the dialog through
		// dialogInterface once the URL is loaded or a failure message is shown.
		ok.setOnClickListener(v -> {
			mListener.onDialogPositiveClick(AnalyticsDisclaimerFragment.this);
			if (validate()) {
				mListener.onDialogPositiveClick(AnalyticsDisclaimerFragment.this);
				((AnalyticsActivity) context).serverCall();
			} else {
				errorMsg.setText("Please accept our terms and condition");
			}
		});
		// Exit notifies the host and closes the dialog through the stored interface, which is
		// already set because the button can only be tapped once the dialog is showing.
		exit.setOnClickListener(v -> {
			mListener.onDialogNegativeClick(AnalyticsDisclaimerFragment.this);
			dialogInterface.dismiss();
		});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();

		// Runs when the dialog appears: it stores the interface, then wires the dialog's standard
		// positive and negative buttons. The lambda parameter shares its name with the field, so
		// the field is assigned through this.
		dialog.setOnShowListener(dialogInterface -> {
			this.dialogInterface = dialogInterface;
			AlertDialog alertDialog = (AlertDialog) dialogInterface;
			Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

			// Unlike the layout's accept button, this path dismisses the dialog before starting
			// the host's request.
			btnPositive.setOnClickListener(v -> {
				mListener.onDialogPositiveClick(AnalyticsDisclaimerFragment.this);
				if (validate()) {
					dialogInterface.dismiss();
					((AnalyticsActivity) context).serverCall();
				} else {
					errorMsg.setText("Please accept our terms and condition");
				}
			});

			// Closes the dialog, notifies the host and starts a new AnalyticsActivity from the
			// saved context, with FLAG_ACTIVITY_NEW_TASK set on the intent.
			btnNegative.setOnClickListener(v -> {
				dialogInterface.dismiss();
				mListener.onDialogNegativeClick(AnalyticsDisclaimerFragment.this);
				Intent intent=new Intent(context, AnalyticsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			});
		});
		// Android N and later take a mode flag, and FROM_HTML_MODE_LEGACY keeps the block spacing
		// of the one-argument call used below N, so both paths render the text the same way.
		String disclaimer=getDisclaimerHtml();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			disclaimerText.setText(Html.fromHtml(disclaimer, Html.FROM_HTML_MODE_LEGACY));

		} else {
			disclaimerText.setText(Html.fromHtml(disclaimer));
		}
		return dialog;
    }


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Returns whether the consent checkbox is ticked; on false it also writes the error line, so a
	 * failed check always leaves a visible reason.
	 */
	public boolean validate() {
		boolean valid=true;
			if (checkbox.isChecked()){
				valid=true;
			}
			else {
				errorMsg.setText("Please accept our terms and condition");
				valid=false;
			}
		return valid;
	}
	/**
	 * Returns fixed HTML for Html.fromHtml. Entities such as &lsquo;, &rsquo;, &amp; and &nbsp;
	 * are decoded at render time, and the paragraphs holding only &nbsp; add vertical space.
	 * Single quotes around the href keep escaped double quotes out of the Java string.
	 */
	private String getDisclaimerHtml() {
			// One string made only of adjacent literals, so under Java's rules it is a single
			// constant expression and an interned string. Headings use strong tags and a ul list
			// holds the valuation methods.
			return "<p><strong>SECP Research Entity " +
					"Notification Number: </strong><strong>REP-040 </strong></p>" +
					"<p><strong>Analyst Certification </strong></p><p>The research " +
					"analyst(s), if any, denoted by AC on the cover of this report, who " +
					"exclusively reports to the research department head, primarily involved in " +
					"the preparation, writing and publication of this report, certifies " +
					"that (1) the views expressed in this report are unbiased and inde-pendent opinions " +
					"of the Research Analyst which accurately reflect his/her personal views about all " +
					"of the subject companies/securities and (2) no part of his/her compensation " +
					"was, is or will be directly or indirectly related to the specific " +
					"recommendations or views expressed in this report.</p><p>The research " +
					"analyst or any of its close relatives do not have a financial " +
					"interest in the securities of the subject company aggregating " +
					"more than 1% of the value of the company and the research analyst or its " +
					"close relative have neither served as a director/officer in the past 3 " +
					"years nor received any compensation from the subject company in the past 12 " +
					"months. The Research analyst or its close relatives have not traded in the " +
					"subject security in the past 7 days and will not trade in next 5 days.</p>" +
					"<p><strong>Disclaimer </strong></p><p>This report " +
					"has been prepared by Northwind Brokerage (hereinafter referred as NWB) and is provided for information " +
					"purposes only. Under no circumstances is to be used or considered as an offer to sell or solicitation of any offer to buy. " +
					"While all reasonable care has been taken to ensure that the information " +
					"contained therein is not untrue or misleading at the time of publication, " +
					"we make no representation as to its accuracy or completeness and it should not " +
					"be relied upon as such. This report is provided solely for the information of " +
					"professional advisers who are expected to make their own investment decisions without " +
					"undue reliance on this report. Statements regarding future prospects may not be realized " +
					"while all such information and opinions are subject to change without notice. NWB " +
					"recommends investors to inde-pendently evaluate particular investments and strategies " +
					"and it encourages investors to seek the advice of a financial advisor.</p><p>Investments in " +
					"capital markets are subject to market risk and NWB accepts no responsibility whatsoever for " +
					"any direct or indirect consequen-tial loss arising from any use of this report or its contents. " +
					"In particular, the report takes no account of the investment objectives, financial situation and " +
					"particular need of individuals, who should seek further advice before making any investment or " +
					"rely upon their own judgment and acumen before making any investment. The views expressed in this " +
					"document are those of the NWB Research Department and do not necessarily reflect those of NWB or " +
					"its directors.</p><p>NWB may, to the extent permissible by applicable law or regulation, use the " +
					"above material, conclusions, research or analysis in which they are based before the material is " +
					"disseminated to their customers.</p><p>NWB, as a full-service firm, has/intends to have business " +
					"relationships, including investment-banking relationships, with the companies in this report. " +
					"Investors should be aware of that the NWB may have a conflict of interest that could affect the " +
					"objectivity of the report. Investors should consider this report as only a " +
					"single factor in making their investment decision.</p>" +
					"<p>NWB claims responsibility for Research or other publication disseminating ONLY through its " +
					"official channels (email address, NWB Web etc.) and DOES NOT take ownership/responsibility " +
					"for report(s) circulated through other sources (social media, website, blogs etc.) under the " +
					"name of the organization. NWB Management reserves the right to take action against " +
					"unauthorized reproduction, distribution or publication of its re-ports.</p><p>&nbsp;</p><p>&nbsp;</p>" +
					"<p><strong>Disclosure of Financial Interest </strong></p>" +
					"<p>NWB or any of its officers and directors does not have a significant financial interest " +
					"(above 1% of the value of the securities of the subject company) in the securities of the subject " +
					"company. However, NBP and BOK, being associates of NWB, may trade or have significant " +
					"financial interest, under normal course of business, in the subject company from time to " +
					"time. Under normal course of business, NWB, their respective directors, officers, representatives, " +
					"employees and/or related persons may have a long or short position in any of the securities or other fi-nancial instruments " +
					"mentioned or issues described herein at any time and may make a purchase and/or sale, or offer to make a purchase and/or sale " +
					"of any such securities or other financial instruments from time to time in the open market or otherwise. NWB or its employees " +
					"may trade contrary to the recommendation given by NWB Research through this report or any other. NWB may be providing, or " +
					"have provided within the previous twelve months, significant advice or brokerage services to the subject company. " +
					"NWB may have, within the past twelve months, served as manager or co-manager of a public offering of securities for, " +
					"or currently may make a primary market in issues of, any or all, the entities mentioned in this report or received " +
					"compensation for corporate advisory services, brokerage services or underwriting ser-vices " +
					"from the subject company. NWB or any other of its officers and directors have neither served as a director/officer " +
					"in any company under NWB research coverage in the past 3 years nor received any compensation " +
					"from the subject company in the past 12 months.</p>" +
					"<p><strong>NWB Research Dissemination Policy </strong></p>" +
					"<p>Northwind Brokerage. endeavors to make all reasonable efforts to disseminate research to all eligible clients in a timely " +
					"manner through ei-ther physical or electronic distribution such as mail, fax and/or email. Nevertheless, not all clients may " +
					"receive the material at the same time." +
					"</p><p><strong>NWB Stock Rating System </strong></p>" +
					"<p>NWB employs a 3-tier rating mechanism i.e &lsquo;BUY&rsquo;, &lsquo;HOLD&rsquo; and " +
					"&lsquo;SELL&rsquo;, which is based upon the level of expected return for a specific stock. When total return (capital gain + dividends) " +
					"exceeds 16%, a &rsquo;BUY&rsquo; rating is assigned. A &lsquo;SELL&rsquo; rating is issued whenever total return is " +
					"less than -6% and for return in between the 2 ranges, &lsquo;HOLD&rsquo; rating is meted out. Different securities " +
					"firms use a variety of rating terms/systems to describe their recommendations. Similar rating terms used by other securities companies may " +
					"not be equivalent to NWB rating system.</p><p>Time horizon is usually the annual financial reporting period of the " +
					"company (unless otherwise mentioned in the report). Ratings are updat-ed daily and can therefore change daily. " +
					"They can change because of a move in the stock's price, a change in the analyst's estimate of the stock's fair value, " +
					"a change in the analyst's assessment of a company's business risk, or a combination of any of these factors. " +
					"In addition, research reports contain information carrying the analyst&rsquo;s views and investors should carefully " +
					"read the entire research report and not infer its contents from the rating ascribed by the analyst. In any case, " +
					"ratings or research should not be used or relied upon as investment advice. An investor&rsquo;s decision to buy, " +
					"sell or hold a stock should depend on individual circumstances (such as the investors existing holdings or in-vestment objectives) " +
					"and other considerations.</p>" +
					"<p><strong>Target price risk disclosures </strong></p>" +
					"<p>Any inability to compete successfully in the markets may harm the business. This could be a result of many " +
					"factors which may include (but not limited to) geographic mix and introduction of improved products or service offerings by " +
					"competitors. The results of operations may be materially affected by global economic " +
					"conditions generally, including conditions in financial markets. The company is exposed " +
					"to market risks, such as changes in interest rates, foreign exchange rates and input prices. " +
					"From time to time, the company may enter into transactions, including transactions in derivative " +
					"instruments, to manage/offset certain of these exposures.</p>" +
					"<p><strong>Valuation Methodology </strong></p>" +
					"<p>To arrive at our period end target prices, " +
					"NWB uses different valuation methodologies " +
					"including</p><ul><li>Discounted cash flow (DCF, DDM)</li><li>Relative Valuation " +
					"(P/E, P/B, P/S etc.)</li><li>Equity &amp; Asset return based methodologies (EVA, Residual Income etc.)</li>" +
					"</ul><p><strong>SECP JamaPunji Portal link: </strong><a href='http://www.JamaPunji.pk'>www.JamaPunji.pk</a></p>" +
					"<p><strong>Frequently Used Acronyms </strong></p>" +
					"<p><strong>TP </strong>Target Price <strong>DCF </strong>" +
					"Discounted Cash Flows <strong>FCF </strong>Free Cash Flows</p>" +
					"<p><strong>FCFE </strong>Free Cash Flows to Equity <strong>FCFF </strong>" +
					"Free Cash Flows to Firm <strong>DDM </strong>Dividend Discount Model</p><p>" +
					"<strong>SOTP </strong>Sum of the Parts <strong>P/E </strong>Price to Earnings ratio <strong>P/Bv </strong>Price to Book ratio</p>" +
					"<p><strong>P/S </strong>Price to Sales <strong>EVA </strong>Economic Valued Added <strong>BVPS </strong>Book Value per Share</p><p>" +
					"<strong>EPS </strong>Earnings per Share <strong>DPS </strong>Dividend per Share <strong>DY </strong>Dividend Yield</p>" +
					"<p><strong>ROE </strong>Return on Equity <strong>ROA </strong>Return on Assets</p>";
	}

	/**
	 * Left empty: the fragment implements the interface too, but its own button clicks go to
	 * mListener, the host, not to these methods.
	 */
	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {

	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {

	}
}
