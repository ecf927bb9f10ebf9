/*
 * Shows the user's watchlist, a list of "scrip:market" entries held in the shared
 * Logs.userSubscribeList, and lets the user add entries from an auto-complete box or swipe a row
 * to delete it or open it for trading. Each added entry is saved to the local database under
 * Logs.Username, sent to the feed server as a subscription request, and followed by a graph-feed
 * request whose reply MarketWatchGraphFeedLoader parses off the main thread. A handler-driven
 * runnable built in updateUI reposts itself every MarketUpdateDelay milliseconds and refills the
 * adapter from the shared list while the user is not scrolling. It is posted from onCreateView,
 * onStart and onResume and removed in onPause and onStop. Subscription replies set
 * Logs.marketStatus from keywords in the response.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.MarketWatchSymbolAdapter;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Components.SwipeHelper;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentMarketWatchBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class MarketWatchFragment extends Fragment {
    private MarketWatchSymbolAdapter adapter;

    /**
     * Set to the list size after a successful add and used as the scroll target.
     */
    public int scripItem;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * posted runnables run on that thread.
     */
    Handler MarketUpdateHandler = new Handler();
    Runnable MarketUpdateRunnable;
    /**
     * Milliseconds between two adapter refills of the update loop.
     */
    int MarketUpdateDelay = 1500;
    private TextView toastText;
    private Toast toast;
    private DatabaseHandler databaseHandler;
    /**
     * Written by the scroll listener and read by the update loop, which skips its refill while
     * this is true so rows do not change under the user's finger.
     */
    private boolean isScrolling = false;
    private FragmentMarketWatchBinding mBinding;

    @Override
    public void onStop() {
        super.onStop();
        // The runnable reposts itself on every run, so removing its callbacks is the only thing
        // that ends the loop.
        if ( MarketUpdateHandler != null )

            MarketUpdateHandler.removeCallbacks(MarketUpdateRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (MarketUpdateHandler != null)
            MarketUpdateHandler.removeCallbacks(MarketUpdateRunnable);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utilities.println("Market Watch Fragment onCreateView()");
        // Inflated without the container; the root is returned at the end of this method.
        mBinding = FragmentMarketWatchBinding.inflate(getLayoutInflater());
        adapter = new MarketWatchSymbolAdapter(requireContext());
        databaseHandler = new DatabaseHandler(requireContext());

        MarketUpdateHandler.postDelayed(MarketUpdateRunnable, 0);
        subscribeCall();
        // Assigns MarketUpdateRunnable and schedules its first run after MarketUpdateDelay.
        updateUI();
        setAdaptor();
        // Builds the swipe helper over the list and the adapter; the instance is not kept in a
        // field.
        deleteList();
        setScripAutoFill();
        onSwipeRefresh();


        // Tapping the list stops the refill loop until onStart or onResume posts it again.
        mBinding.MarketWatchList.setOnClickListener(v -> {
            MarketUpdateHandler.removeCallbacks(MarketUpdateRunnable);
        });

        return mBinding.getRoot();
        }

    private void onSwipeRefresh() {
        // A refresh sends no request: after 1.5 seconds it only redraws the adapter from the
        // in-memory list. The connectivity check decides between that and a toast.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if(isConnected()){
                new Handler().postDelayed(() -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    adapter.refill(Logs.userSubscribeList);
                    Utilities.println("Refreshing User Subscriber List");
                }, 1500);
            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "You have no active internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns false when there is no active network, when it is not connected, or when the lookup
     * throws, for example because requireActivity() fails on a detached fragment.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        }catch (Exception e){
            Utilities.handleException(e);
        }
        return false;
    }

    private void deleteList() {
        SwipeHelper swipeHelper = new SwipeHelper(requireContext(), mBinding.MarketWatchList, adapter) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(requireContext(), "Delete", 0,  Color.parseColor( "#B6092C"), pos -> {
                    // pos indexes Logs.userSubscribeList directly, so the adapter's row order must
                    // match the shared list.
                    if(!Logs.userSubscribeList.get(pos).isEmpty()) {
                        onRemoveItem(pos);
                        adapter.notifyDataSetChanged();
                    }
                }));

                underlayButtons.add(new UnderlayButton(requireContext(), "Trade", 0,  Color.parseColor("#002CFF"), pos -> {
                    Intent scripIntent = new Intent(requireContext(), SymbolDetailsActivity.class);
                    String entry = Logs.userSubscribeList.get(pos);
                    // "ABC:REG" splits into scrip "ABC" and market "REG". These reach the detail
                    // screen through the static Logs fields, not intent extras. Entries added by
                    // addScrip always contain ':'.
                    final String [] scripAndMarket = entry.split(":");
                    Logs.scrip = scripAndMarket[0];
                    Logs.market = scripAndMarket[1];
                    scripIntent.putExtra("From_Drawer", "2");
                    startActivity(scripIntent);
                }));
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Dragging a row reorders it through the adapter; returning true accepts the move.
                adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }
        };
    }

    private void GetGraphFeed() {
        try {
            // The reply goes to GraphFeedProceess.onCallCompleted, which starts the background
            // parser.
            CallReturn returnCall = new GraphFeedProceess();
            HttpCall httpCall = new HttpCall(getContext(), returnCall);
            // The symbol value is the list's toString(), for example "ABC:REG;XYZ:FUT;".
            String url = AppConfig.serverURL+"GetGraphFeedForSymbols?action=Market&identifier=BuySell&market=REG&symbol="+Logs.userSubscribeList;
            httpCall.execute(url);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.println("Market Watch Fragment onViewCreated()");

        mBinding.MarketWatchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Both the dragging and the settling states count as scrolling.
                isScrolling = !(newState == RecyclerView.SCROLL_STATE_IDLE);

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // onCreateView has already made these two calls, so each new view sends one more
        // subscription request.
        subscribeCall();
        setScripAutoFill();
        setUpPingPongMsgBox();
        // Only this setup keeps its toast, in the toast and toastText fields that addScrip and
        // AddScripViaList use. It must run before those methods are called.
        setUpMsgBox();
        setUpAlertBox();
        // Suggestions appear after the first typed character.
        mBinding.searchScrip.setThreshold(1);
        mBinding.searchScrip.setFocusable(true);
        mBinding.searchScrip.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        mBinding.addBtn.setOnClickListener(v -> {
            mBinding.searchScrip.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(mBinding.layout.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        });

        // Entries queued in Logs.tempUserList are added now that the adapter and toast exist. The
        // queue is then cleared so the next view creation does not add them again.
        if(Logs.tempUserList.size() > 0){
            for(ScripBean temp : Logs.tempUserList)
                addScrip(temp.getScrip(), temp.getMarket());

            Logs.tempUserList.clear();
        }
        GetGraphFeed();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }


    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, mBinding.getRoot().findViewById(R.id.alertLayout));
            TextView msg = layout.findViewById(R.id.alerttoastText);
            msg.setText(R.string.your_session_has_been_expired);
            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    @SuppressLint("SetTextI18n")
    public void AddScripViaList() {
        hideKeyboard();
        String u_scrip = mBinding.searchScrip.getText().toString();
        if (u_scrip.length() > 0) {
            // The 50-entry limit is checked here before parsing, and addScrip checks it again.
            if (Logs.userSubscribeList.size() < 50) {
                if (u_scrip.contains(":")) {
                    // A limit of -1 keeps trailing empty parts, so "ABC:" yields ["ABC", ""] and
                    // an empty market instead of a missing index.
                    String[] scrip = u_scrip.split(":", -1);
                    addScrip(scrip[0], scrip[1]);
                }else{
                    // addScrip leaves the size unchanged for duplicates and for a full list, so
                    // comparing sizes shows whether an entry was added.
                    int before = Logs.userSubscribeList.size();
                    if(Logs.allContract.contains(u_scrip)) {
                        addScrip(u_scrip, "FUT");
                    }else{
                        addScrip(u_scrip, Utilities.GetMarketFromSymbol(u_scrip));
                    }
                    if (Logs.userSubscribeList.size() > before) {
                        String str = u_scrip + " added to your Profile!";
                        toastText.setText(str);
                        scripItem = Logs.userSubscribeList.size();
                        mBinding.MarketWatchList.smoothScrollToPosition(scripItem);
                        toast.show();
                    }
                }
            } else {
                String str = "You can't add more than 50 scrips!";
                toastText.setText(str);
                toast.show();
            }
            // The search box is cleared after every attempt, whether or not it added an entry.
            if (mBinding.searchScrip.length() > 0) {
                TextKeyListener.clear(mBinding.searchScrip.getText());
            }
        }
    }

    /**
     * The TreeSet merges scrip and contract suggestions, drops duplicates and sorts them
     * alphabetically.
     */
    private void setScripAutoFill() {
        TreeSet<String> scripSet = new TreeSet<>(Logs.allScripAndMarket);
        scripSet.addAll(Logs.allContractAndMarket);

        @SuppressLint("ResourceType") ArrayAdapter<String> adapter1 =
                new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, new ArrayList<>(scripSet));
        mBinding.searchScrip.setAdapter(adapter1);
        // Picking a suggestion adds it at once, using the text that the auto-complete placed in
        // the box.
        mBinding.searchScrip.setOnItemClickListener((parent, view, position, id) -> AddScripViaList());
    }

    /**
     * Builds the single shared toast. Callers set toastText and then call toast.show().
     */
    private void setUpMsgBox(){
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_msg, mBinding.getRoot().findViewById(R.id.toastmsgLayout));
            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);
            toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void setUpAlertBox(){
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            TextView msg = layout.findViewById(R.id.alerttoastText);
            msg.setText(R.string.your_session_has_been_expired);
            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Utilities.println("Market Watch Fragment onResume()");
        subscribeCall();
        setScripAutoFill();
        setAdaptor();
        GetGraphFeed();
        MarketUpdateHandler.postDelayed(MarketUpdateRunnable, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        Utilities.println("Market Watch Fragment onStart()");
        setScripAutoFill();
        MarketUpdateHandler.postDelayed(MarketUpdateRunnable, 0);
    }

    @SuppressLint("SetTextI18n")
    private void addScrip(String scrip, String market){
        if(Logs.userSubscribeList.size() < 50){
            if(!(Logs.userSubscribeList.contains(scrip + ":" +  market))) {
                Logs.userSubscribeList.add(scrip + ":" + market);
                // The entry is appended first, so the subscription request already includes it.
                subscribeCall();
                // The adapter is touched on the UI thread.
                requireActivity().runOnUiThread(() -> adapter.refill(Logs.userSubscribeList));


                String key = scrip+":"+market;

                if(Logs.allScripBean.get(key) == null ) {
                    Logs.allContract.contains(scrip);
                }

                // The list is stored as its toString(), for example "ABC:REG;". An empty list is
                // stored as "".
                if(Logs.userSubscribeList.size() > 0)
                    databaseHandler.scripHandler(Logs.Username, Logs.userSubscribeList.toString());
                else
                    databaseHandler.scripHandler(Logs.Username, "");

                String str = scrip+" added to your Watchlist";
                toastText.setText(str);
                // Rebinds the adapter to the shared list and asks for graph data covering the new
                // entry.
                adapter.setListData(Logs.userSubscribeList);
                GetGraphFeed();
                toast.show();
                Utilities.println("MarketWatchFragment  AddUserScrip()");

            }else{
                String str = scrip+" already exists in your watchlist";
                toastText.setText(str);
                toast.show();
            }

        }else{
            toastText.setText("You can't add more than 50 scrips!");
            toast.show();
        }
    }

    /**
     * Each call installs the adapter and a new LinearLayoutManager; it runs from onCreateView and
     * again from every onResume.
     */
    private void setAdaptor() {
        adapter.setListData(Logs.userSubscribeList);
        mBinding.MarketWatchList.setAdapter(adapter);
        mBinding.MarketWatchList.setHasFixedSize(false);
        mBinding.MarketWatchList.setDrawingCacheEnabled(true);
        mBinding.MarketWatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }


    /**
     * Removes by index from the shared list and saves the rest in the same text format that
     * addScrip uses. A position out of range throws inside the try block and goes to
     * Utilities.handleException.
     */
    public void onRemoveItem(int position) {
        Utilities.println("This is Swipe Delete Event!!!");
        try {
            Logs.userSubscribeList.remove(position);
            // The handler is rebuilt from Logs.globalContext rather than the fragment's context.
            databaseHandler = new DatabaseHandler(Logs.globalContext);
            if(Logs.userSubscribeList.size() > 0)
                databaseHandler.scripHandler(Logs.Username, Logs.userSubscribeList.toString());
            else
                databaseHandler.scripHandler(Logs.Username, "");


            requireActivity().runOnUiThread(() -> adapter.setListData(Logs.userSubscribeList));
            Utilities.println("subscribeCall -> RemoveScrip");

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    public void updateUI() {
        // The repost comes first, so the loop keeps running even when the body throws.
        MarketUpdateRunnable = () -> {
            MarketUpdateHandler.postDelayed(MarketUpdateRunnable, MarketUpdateDelay);
            Utilities.println("I am updating MarketWatch" + Logs.userSubscribeList);
            try {
                // requireActivity() throws once the fragment is detached; the catch below absorbs
                // that while the loop goes on posting.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //If User Not Scrolling
                        if(!isScrolling){
                            adapter.refill(Logs.userSubscribeList);
                        }
                    }
                });
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        };

        MarketUpdateHandler.postDelayed(MarketUpdateRunnable,MarketUpdateDelay);
    }


    /**
     * Sends the whole watchlist as "MKT-FEED|ABC:REG;XYZ:FUT;". The action, session id, source
     * and current date text are URL-encoded as UTF-8. The date value changes on every call.
     */
    public void subscribeCall() {
        try {
            CallReturn returnCall = new SubscribeCallResultProcess();
            HttpCall httpCall = new HttpCall(requireContext(), returnCall);
            Date date = Calendar.getInstance().getTime();
            String RequestedFeed = "MKT-FEED|"+Logs.userSubscribeList;
            RequestedFeed = URLEncoder.encode(RequestedFeed, "UTF-8");
            String dat = date.toString();
            dat = URLEncoder.encode(dat,"UTF-8");
            String sessionID = Logs.FeedSessionID;
            sessionID = URLEncoder.encode(sessionID,"UTF-8");
            String FromActivity = "HomeActivitySubscribeFeed";
            FromActivity = URLEncoder.encode(FromActivity,"UTF-8");
            // String.valueOf turns a null Username or UserCode into the text "null" rather than
            // throwing in URLEncoder.
            String finalUrl = AppConfig.serverURL +"MyFeedServlet?FromActivity="+FromActivity+"&SESSION_ID="+sessionID+"&userid="+URLEncoder.encode(String.valueOf(Logs.Username),"UTF-8")+"&usercode="+URLEncoder.encode(String.valueOf(Logs.UserCode),"UTF-8")+"&Type=Subscribe&Action="+RequestedFeed+"&abc="+dat;
            httpCall.execute(finalUrl);
            Utilities.println("Subscribe Call : Home Activity: ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }




    /**
     * Order matters: "Pre-Open" also contains "Open", so it is tested first. "RDY" maps to
     * "Closed", and a reply that matches no keyword leaves Logs.marketStatus unchanged.
     */
    private void subscribeProcess(String ServerResponse) {
        if (ServerResponse.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else {
            if (ServerResponse.contains("Closed")) {
                Logs.marketStatus = "Closed";
            } else if (ServerResponse.contains("Pre-Open")) {
                Logs.marketStatus = "Pre-Open";
            } else if (ServerResponse.contains("Open")) {
                Logs.marketStatus = "Open";
            } else if (ServerResponse.contains("OHO")) {
                Logs.marketStatus = "OHO";
            } else if (ServerResponse.contains("OHP")) {
                Logs.marketStatus = "OHP";
            } else if (ServerResponse.contains("RDY")) {
                Logs.marketStatus = "Closed";
            }
        }
    }

    private class SubscribeCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("SubscribeCallResultProcess:: " +result);
            // The error words must match the whole reply, ignoring case. Any other text, including
            // a longer reply that contains "ENDUP", goes to subscribeProcess.
            if (result.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (result.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (result.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (result.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (result.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
                subscribeProcess(result);
            }
            return null;
        }
    }

    private class GraphFeedProceess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            String GrahpData = "";
            // Only a non-empty reply with at least one '|' is parsed; the loader also requires a
            // ';'.
            if(result.length() > 0 && result.contains("|")) {
                GrahpData = result.trim();
                // The thread-pool executor lets this parse run alongside other AsyncTasks instead
                // of waiting in the default serial queue.
                new MarketWatchGraphFeedLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, GrahpData);
            }
            return null;
        }
    }


}
