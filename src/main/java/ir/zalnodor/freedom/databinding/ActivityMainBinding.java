/*
 * Binds the views of the activity_main layout to typed fields, so callers reach each widget
 * without repeating id lookups. Both inflate methods build the view tree from
 * R.layout.activity_main, can add it to a parent, and pass the root to bind. bind fetches 69
 * required views from below that root, one id at a time. Only when every lookup succeeds does it
 * call the private constructor, which stores the views in public final fields. A failed lookup
 * ends bind with a NullPointerException that names the missing id, so a partly filled binding is
 * never returned.
 */
package ir.zalnodor.freedom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import ir.zalnodor.freedom.R;
import ir.zalnodor.freedom.ui.view.RowButton;

/**
 * Instances are immutable holders of view references: every field is final and set once, and the
 * only way to get an instance is through bind. Holding a binding keeps the whole view tree
 * reachable. Code that outlives the views should therefore drop the binding when the views go
 * away.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, because bind casts the bound root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calculatePriceLayout;

  @NonNull
  public final LinearLayout calculatedPriceLayout;

  @NonNull
  public final TextView calculatedPriceText;

  @NonNull
  public final LinearLayout checkCalculatedPrice;

  @NonNull
  public final RowButton checkConnectionPing;

  @NonNull
  public final LinearLayout checkingServices;

  @NonNull
  public final TextView checkingServicesText;

  @NonNull
  public final ConstraintLayout connectService;

  @NonNull
  public final TextView connectServiceStatus;

  @NonNull
  public final LinearLayout connectionTypeLayout;

  @NonNull
  public final ImageView connectionTypeSchema;

  @NonNull
  public final TextView customerPhoneHelp;

  /**
   * Found with a child lookup, so this DrawerLayout sits somewhere below the ConstraintLayout root
   * and is never the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout errorOccurred;

  @NonNull
  public final ImageView errorOccurredImg;

  @NonNull
  public final TextView errorOccurredText;

  /**
   * fab and fab2 have separate ids and are both required, so neither can be dropped from the
   * layout unless its field and lookup are removed as well.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  /**
   * Typed as the FABProgressCircle class from the imported library, which must be on the classpath
   * for bind to load; like fab, it is required.
   */
  @NonNull
  public final FABProgressCircle fabProgressCircle;

  @NonNull
  public final FABProgressCircle fabProgressCircle2;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView laptopSchema;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView networkPingImg;

  @NonNull
  public final LinearLayout networkPingLayout;

  @NonNull
  public final TextView networkPingText;

  @NonNull
  public final ConstraintLayout newDesignLayout;

  @NonNull
  public final LinearLayout noInternetConnection;

  @NonNull
  public final ImageView noInternetImg;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout purchaseServiceLayout;

  /**
   * Only the reference is held here; the binding sets no adapter and no layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RowButton refreshPaymentStatus;

  @NonNull
  public final TextView remainingDaysText;

  @NonNull
  public final LinearLayout remainingOfServiceLayout;

  @NonNull
  public final ProgressBar remainingTrafficBar;

  @NonNull
  public final TextView remainingTrafficText;

  @NonNull
  public final RowButton resendVerifyCode;

  @NonNull
  public final LinearLayout shareLinkLayout;

  @NonNull
  public final TextView shareLinkText;

  @NonNull
  public final RowButton showLinksBtn;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final RowButton signupLoginBtn;

  @NonNull
  public final ConstraintLayout signupLoginLayout;

  /**
   * This field holds the TextInputLayout wrapper, not the text field inside it; the typed text is
   * read through its getEditText(), which can return null when the wrapper has no EditText child.
   */
  @NonNull
  public final TextInputLayout signupPhone;

  @NonNull
  public final TextInputLayout signupUsername;

  @NonNull
  public final RowButton submitRequest1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar tryingToConnectService;

  @NonNull
  public final TextView tvTestState;

  /**
   * Like signupPhone, this is the TextInputLayout wrapper, so the entered code comes from
   * getEditText() rather than from this view directly.
   */
  @NonNull
  public final TextInputLayout verifyCode;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final TextView version;

  /**
   * Bound without an adapter or a selection listener; the spinner shows no items until one is set
   * on it.
   */
  @NonNull
  public final Spinner vspSelection;

  /**
   * A SeekBar takes drag input and reports changes to a listener, unlike remainingTrafficBar,
   * which is a plain ProgressBar.
   */
  @NonNull
  public final SeekBar wantedTrafficBar;

  @NonNull
  public final TextView wantedTrafficText;

  /**
   * Parameters are positional, and many neighbours share a type (runs of LinearLayout, TextView or
   * RowButton). If the order here and in the call inside bind is out of step, the code still
   * compiles but puts views in the wrong fields, so any change has to be made to both lists
   * together.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calculatePriceLayout, @NonNull LinearLayout calculatedPriceLayout,
      @NonNull TextView calculatedPriceText, @NonNull LinearLayout checkCalculatedPrice,
      @NonNull RowButton checkConnectionPing, @NonNull LinearLayout checkingServices,
      @NonNull TextView checkingServicesText, @NonNull ConstraintLayout connectService,
      @NonNull TextView connectServiceStatus, @NonNull LinearLayout connectionTypeLayout,
      @NonNull ImageView connectionTypeSchema, @NonNull TextView customerPhoneHelp,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout errorOccurred,
      @NonNull ImageView errorOccurredImg, @NonNull TextView errorOccurredText,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FABProgressCircle fabProgressCircle, @NonNull FABProgressCircle fabProgressCircle2,
      @NonNull ConstraintLayout homeLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull ImageView laptopSchema,
      @NonNull LinearLayout layoutTest, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar loadingBar,
      @NonNull CoordinatorLayout mainContent, @NonNull NavigationView navView,
      @NonNull ImageView networkPingImg, @NonNull LinearLayout networkPingLayout,
      @NonNull TextView networkPingText, @NonNull ConstraintLayout newDesignLayout,
      @NonNull LinearLayout noInternetConnection, @NonNull ImageView noInternetImg,
      @NonNull TextView noInternetText, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout purchaseServiceLayout, @NonNull RecyclerView recyclerView,
      @NonNull RowButton refreshPaymentStatus, @NonNull TextView remainingDaysText,
      @NonNull LinearLayout remainingOfServiceLayout, @NonNull ProgressBar remainingTrafficBar,
      @NonNull TextView remainingTrafficText, @NonNull RowButton resendVerifyCode,
      @NonNull LinearLayout shareLinkLayout, @NonNull TextView shareLinkText,
      @NonNull RowButton showLinksBtn, @NonNull LinearLayout signupLayout,
      @NonNull RowButton signupLoginBtn, @NonNull ConstraintLayout signupLoginLayout,
      @NonNull TextInputLayout signupPhone, @NonNull TextInputLayout signupUsername,
      @NonNull RowButton submitRequest1, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull Toolbar toolbar,
      @NonNull ProgressBar tryingToConnectService, @NonNull TextView tvTestState,
      @NonNull TextInputLayout verifyCode, @NonNull LinearLayout verifyLayout,
      @NonNull TextView verifyTitle, @NonNull TextView version, @NonNull Spinner vspSelection,
      @NonNull SeekBar wantedTrafficBar, @NonNull TextView wantedTrafficText) {
    // Each assignment stores the reference it receives; no view is created or copied, and the
    // views stay owned by their parents in the tree.
    this.rootView = rootView;
    this.calculatePriceLayout = calculatePriceLayout;
    this.calculatedPriceLayout = calculatedPriceLayout;
    this.calculatedPriceText = calculatedPriceText;
    this.checkCalculatedPrice = checkCalculatedPrice;
    this.checkConnectionPing = checkConnectionPing;
    this.checkingServices = checkingServices;
    this.checkingServicesText = checkingServicesText;
    this.connectService = connectService;
    this.connectServiceStatus = connectServiceStatus;
    this.connectionTypeLayout = connectionTypeLayout;
    this.connectionTypeSchema = connectionTypeSchema;
    this.customerPhoneHelp = customerPhoneHelp;
    this.drawerLayout = drawerLayout;
    this.errorOccurred = errorOccurred;
    this.errorOccurredImg = errorOccurredImg;
    this.errorOccurredText = errorOccurredText;
    this.fab = fab;
    this.fab2 = fab2;
    this.fabProgressCircle = fabProgressCircle;
    this.fabProgressCircle2 = fabProgressCircle2;
    this.homeLayout = homeLayout;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.laptopSchema = laptopSchema;
    this.layoutTest = layoutTest;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.loadingBar = loadingBar;
    this.mainContent = mainContent;
    this.navView = navView;
    this.networkPingImg = networkPingImg;
    this.networkPingLayout = networkPingLayout;
    this.networkPingText = networkPingText;
    this.newDesignLayout = newDesignLayout;
    this.noInternetConnection = noInternetConnection;
    this.noInternetImg = noInternetImg;
    this.noInternetText = noInternetText;
    this.progressBar = progressBar;
    this.purchaseServiceLayout = purchaseServiceLayout;
    this.recyclerView = recyclerView;
    this.refreshPaymentStatus = refreshPaymentStatus;
    this.remainingDaysText = remainingDaysText;
    this.remainingOfServiceLayout = remainingOfServiceLayout;
    this.remainingTrafficBar = remainingTrafficBar;
    this.remainingTrafficText = remainingTrafficText;
    this.resendVerifyCode = resendVerifyCode;
    this.shareLinkLayout = shareLinkLayout;
    this.shareLinkText = shareLinkText;
    this.showLinksBtn = showLinksBtn;
    this.signupLayout = signupLayout;
    this.signupLoginBtn = signupLoginBtn;
    this.signupLoginLayout = signupLoginLayout;
    this.signupPhone = signupPhone;
    this.signupUsername = signupUsername;
    this.submitRequest1 = submitRequest1;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tryingToConnectService = tryingToConnectService;
    this.tvTestState = tvTestState;
    this.verifyCode = verifyCode;
    this.verifyLayout = verifyLayout;
    this.verifyTitle = verifyTitle;
    this.version = version;
    this.vspSelection = vspSelection;
    this.wantedTrafficBar = wantedTrafficBar;
    this.wantedTrafficText = wantedTrafficText;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type than View, so callers get the
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout_ attributes on the XML root get no
   * LayoutParams from a parent; the caller attaches the root later, for example as content.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, because the addView call
   * below dereferences it; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, the platform inflate returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root is added to the parent before bind runs, so if bind then throws, the new view tree
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after inflation and any attaching, so one lookup path serves both inflate
    // methods and direct callers of bind.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 69 ids; it does not check which layout produced
   * them. The result is fully bound, or the method throws: a NullPointerException for a missing
   * id, or a ClassCastException if a view has the wrong class.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // The label and the String declared after the block share the name missingId legally, since
    // Java keeps labels in their own namespace. The lookups run in order of id name, so the id
    // reported is the first missing one in that order, not in layout order.
    missingId: {
      id = R.id.calculate_price_layout;
      // findChildViewById searches the subtree of each direct child of rootView, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so in that case this first
      // lookup already fails. When two views share an id, the match under the earliest child wins.
      // The generic result is cast on assignment, so a view of another class throws
      // ClassCastException here.
      LinearLayout calculatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatePriceLayout == null) {
        break missingId;
      }

      id = R.id.calculated_price_layout;
      LinearLayout calculatedPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatedPriceLayout == null) {
        break missingId;
      }

      id = R.id.calculated_price_text;
      TextView calculatedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (calculatedPriceText == null) {
        break missingId;
      }

      id = R.id.check_calculated_price;
      LinearLayout checkCalculatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkCalculatedPrice == null) {
        break missingId;
      }

      id = R.id.check_connection_ping;
      RowButton checkConnectionPing = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionPing == null) {
        break missingId;
      }

      id = R.id.checking_services;
      LinearLayout checkingServices = ViewBindings.findChildViewById(rootView, id);
      if (checkingServices == null) {
        break missingId;
      }

      id = R.id.checking_services_text;
      TextView checkingServicesText = ViewBindings.findChildViewById(rootView, id);
      if (checkingServicesText == null) {
        break missingId;
      }

      id = R.id.connect_service;
      ConstraintLayout connectService = ViewBindings.findChildViewById(rootView, id);
      if (connectService == null) {
        break missingId;
      }

      id = R.id.connect_service_status;
      TextView connectServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectServiceStatus == null) {
        break missingId;
      }

      id = R.id.connection_type_layout;
      LinearLayout connectionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeLayout == null) {
        break missingId;
      }

      id = R.id.connection_type_schema;
      ImageView connectionTypeSchema = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeSchema == null) {
        break missingId;
      }

      id = R.id.customer_phone_help;
      TextView customerPhoneHelp = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneHelp == null) {
        break missingId;
      }

      // Failing here means the twelve lookups before it succeeded; id now holds
      // R.id.drawer_layout, and the exception names that id.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.error_occurred;
      LinearLayout errorOccurred = ViewBindings.findChildViewById(rootView, id);
      if (errorOccurred == null) {
        break missingId;
      }

      id = R.id.error_occurred_img;
      ImageView errorOccurredImg = ViewBindings.findChildViewById(rootView, id);
      if (errorOccurredImg == null) {
        break missingId;
      }

      id = R.id.error_occurred_text;
      TextView errorOccurredText = ViewBindings.findChildViewById(rootView, id);
      if (errorOccurredText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      // Ids are matched exactly as written in the layout, including the mixed camelCase of
      // fabProgressCircle. Renaming an id in the XML without updating this line makes bind throw
      // at runtime.
      id = R.id.fabProgressCircle;
      FABProgressCircle fabProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressCircle == null) {
        break missingId;
      }

      id = R.id.fabProgressCircle2;
      FABProgressCircle fabProgressCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressCircle2 == null) {
        break missingId;
      }

      id = R.id.home_layout;
      ConstraintLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.laptop_schema;
      ImageView laptopSchema = ViewBindings.findChildViewById(rootView, id);
      if (laptopSchema == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Each check only breaks out of the block; nothing found so far is kept or handed back when
      // a later view is missing.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.network_ping_img;
      ImageView networkPingImg = ViewBindings.findChildViewById(rootView, id);
      if (networkPingImg == null) {
        break missingId;
      }

      id = R.id.network_ping_layout;
      LinearLayout networkPingLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkPingLayout == null) {
        break missingId;
      }

      id = R.id.network_ping_text;
      TextView networkPingText = ViewBindings.findChildViewById(rootView, id);
      if (networkPingText == null) {
        break missingId;
      }

      id = R.id.new_design_layout;
      ConstraintLayout newDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDesignLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      LinearLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_internet_img;
      ImageView noInternetImg = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImg == null) {
        break missingId;
      }

      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_service_layout;
      ConstraintLayout purchaseServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseServiceLayout == null) {
        break missingId;
      }

      // The RecyclerView is fetched like any other view; an empty list or missing adapter does not
      // affect binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_payment_status;
      RowButton refreshPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (refreshPaymentStatus == null) {
        break missingId;
      }

      id = R.id.remaining_days_text;
      TextView remainingDaysText = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysText == null) {
        break missingId;
      }

      id = R.id.remaining_of_service_layout;
      LinearLayout remainingOfServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingOfServiceLayout == null) {
        break missingId;
      }

      id = R.id.remaining_traffic_bar;
      ProgressBar remainingTrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (remainingTrafficBar == null) {
        break missingId;
      }

      id = R.id.remaining_traffic_text;
      TextView remainingTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTrafficText == null) {
        break missingId;
      }

      id = R.id.resend_verify_code;
      RowButton resendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (resendVerifyCode == null) {
        break missingId;
      }

      id = R.id.share_link_layout;
      LinearLayout shareLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLayout == null) {
        break missingId;
      }

      id = R.id.share_link_text;
      TextView shareLinkText = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkText == null) {
        break missingId;
      }

      id = R.id.show_links_btn;
      RowButton showLinksBtn = ViewBindings.findChildViewById(rootView, id);
      if (showLinksBtn == null) {
        break missingId;
      }

      id = R.id.signup_layout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.signup_login_btn;
      RowButton signupLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupLoginBtn == null) {
        break missingId;
      }

      id = R.id.signup_login_layout;
      ConstraintLayout signupLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLoginLayout == null) {
        break missingId;
      }

      id = R.id.signup_phone;
      TextInputLayout signupPhone = ViewBindings.findChildViewById(rootView, id);
      if (signupPhone == null) {
        break missingId;
      }

      id = R.id.signup_username;
      TextInputLayout signupUsername = ViewBindings.findChildViewById(rootView, id);
      if (signupUsername == null) {
        break missingId;
      }

      id = R.id.submit_request_1;
      RowButton submitRequest1 = ViewBindings.findChildViewById(rootView, id);
      if (submitRequest1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, not the platform Toolbar, so the layout must use
      // the appcompat class for the cast on this assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trying_to_connect_service;
      ProgressBar tryingToConnectService = ViewBindings.findChildViewById(rootView, id);
      if (tryingToConnectService == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextInputLayout verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vsp_selection;
      Spinner vspSelection = ViewBindings.findChildViewById(rootView, id);
      if (vspSelection == null) {
        break missingId;
      }

      id = R.id.wanted_traffic_bar;
      SeekBar wantedTrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (wantedTrafficBar == null) {
        break missingId;
      }

      // Last lookup; passing it means all 69 views were found and the constructor call below can
      // run.
      id = R.id.wanted_traffic_text;
      TextView wantedTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (wantedTrafficText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup has passed, so a
      // root of another class still gets through all the lookups and then throws
      // ClassCastException here rather than NullPointerException.
      return new ActivityMainBinding((ConstraintLayout) rootView, calculatePriceLayout,
          calculatedPriceLayout, calculatedPriceText, checkCalculatedPrice, checkConnectionPing,
          checkingServices, checkingServicesText, connectService, connectServiceStatus,
          connectionTypeLayout, connectionTypeSchema, customerPhoneHelp, drawerLayout,
          errorOccurred, errorOccurredImg, errorOccurredText, fab, fab2, fabProgressCircle,
          fabProgressCircle2, homeLayout, imageView, imageView4, laptopSchema, layoutTest,
          linearLayout, linearLayout2, loadingBar, mainContent, navView, networkPingImg,
          networkPingLayout, networkPingText, newDesignLayout, noInternetConnection, noInternetImg,
          noInternetText, progressBar, purchaseServiceLayout, recyclerView, refreshPaymentStatus,
          remainingDaysText, remainingOfServiceLayout, remainingTrafficBar, remainingTrafficText,
          resendVerifyCode, shareLinkLayout, shareLinkText, showLinksBtn, signupLayout,
          signupLoginBtn, signupLoginLayout, signupPhone, signupUsername, submitRequest1, textView,
          textView2, textView4, textView5, toolbar, tryingToConnectService, tvTestState, verifyCode,
          verifyLayout, verifyTitle, version, vspSelection, wantedTrafficBar, wantedTrafficText);
    }
    // Only reached through a break, so id is the last id assigned, which is the missing one. For
    // example, if only calculated_price_text is absent, the first two lookups pass, id holds
    // R.id.calculated_price_text, and getResourceName returns a name in package:type/entry form
    // ending in id/calculated_price_text. For an id that the resources do not know,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; the message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
