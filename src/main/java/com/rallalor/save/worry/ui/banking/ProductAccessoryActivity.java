/*
 * Lets the user choose accessory products and their options for a loan product, keeps cycle and
 * one-off payment totals, and hands the choices to LoanApplyActivity. loadProduct starts the
 * request that AccessoryProductCallback handles; product, accessories and selectedIndex must be
 * set before payments, the drawer or the buttons are used. Drawer edits go through editingProduct,
 * a clone() of product, which the select button adopts as product once its check passes. A result
 * code of 16 from the next screen is passed back up and this screen closes.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.banking.EntityAccessoryProduct$AcceProducts;
import com.rallalor.save.worry.ui.banking.EntityPremiumsToService$AcceParts;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * 产品附属选择界面
 */
public class ProductAccessoryActivity extends ActivityHelper implements
		View.OnClickListener {

	@InjectExtra(value = "productId", optional = true)
	protected int productId;

	@InjectExtra(value = "updateDate", optional = true)
	protected String updateDate;

	@InjectView(R.id.root_drawer_layout)
	private DrawerLayout drawer;

	@InjectView(R.id.tv_uninsured_porperty_service)
	private TextView confirmButton;

	@InjectView(R.id.tv_premium)
	private TextView premiumView;

	@InjectView(R.id.tv_premium_msg)
	private TextView premiumMsgView;

	@InjectView(R.id.tv_cycle_payment)
	private TextView cyclePaymentView;

	@InjectView(R.id.tv_once_payment)
	private TextView oncePaymentView;

	@InjectView(R.id.ll_bootm_bar)
	LinearLayout bottomBar;

	@InjectView(R.id.elv_accessory_parts)
	ExpandableListView accessoryList;

	@InjectView(R.id.tv_select_button)
	TextView selectButton;

	@InjectView(R.id.lv_accessory_products)
	ListView partsList;

	/**
	 * The committed product. accessories is its getAcceProducts list and is re-read from it
	 * whenever a drawer edit is committed.
	 */
	EntityAccessoryProduct product;

	List<EntityAccessoryProduct$AcceProducts> accessories;

	/**
	 * A working copy made by clone() each time the drawer opens. The drawer's parts adapter is
	 * built from it, and the select button makes it the committed product.
	 */
	private EntityAccessoryProduct editingProduct;
	List<EntityAccessoryProduct$AcceProducts> editingAccessories;
	/**
	 * A premium waiting to be attached to the selected accessory when the select button commits.
	 * It is cleared after use so it is applied only once.
	 */
	EntityPremiumsFromService pendingPremium;

	LoadingController loadingDialog;

	/**
	 * Index into the accessory list of the entry being edited. It is -1 until one is chosen and
	 * must be set before openAccessoryDrawer or the select button runs.
	 */
	int selectedIndex = -1;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_banking_product_accessory);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		loadingDialog = new LoadingController(activity);
		// Locked closed, the drawer cannot be opened by swiping, but openDrawer in code still
		// opens it.
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		// Passing null removes the default expand and collapse arrow from the group rows.
		accessoryList.setGroupIndicator(null);
		loadProduct();
	}

	private void loadProduct() {
		stateView.setVisibility(View.VISIBLE);
		FinanceApi.getAccessoryDetail(productId, new AccessoryProductCallback(
				this, this, loadingDialog));
	}

	@Override
	protected void initViews() {
		super.initViews();
		confirmButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		partsList.setOnItemClickListener(new ListItemClickListener(this));
		accessoryList.setOnGroupClickListener(new GroupClickListener(this));
		drawer.setDrawerListener(new AccessoryDrawerListener(this));
		accessoryList
				.setOnChildClickListener(new AccessoryPartClickListener(this));
	}

	public void refreshCyclePayment() {
		String cycles = calcCyclePayment() + "元";
		cyclePaymentView.setText(cycles);
	}

	/**
	 * Sums the product's base cycle payment and the cycle payment of each accessory that has a
	 * non-zero flag and premium data, then rounds up. For example, base 1000.2 plus 99.5 gives
	 * 1099.7, returned as 1100.
	 */
	public int calcCyclePayment() {
		double basePayment = product.getBaseCyclePayment();
		for (int i = 0; i < accessories.size(); i++) {
			if (accessories.get(i).getEntityPremiumsFromService() != null
					&& accessories.get(i).getAcceFlag() != 0) {
				basePayment += accessories.get(i)
						.getEntityPremiumsFromService().getAcceCyclePayment();
			}
		}
		int payment = (int) Math.ceil(basePayment);
		return payment;
	}

	public void refreshOncePayment() {
		String once = calcOncePayment() + "元";
		oncePaymentView.setText(once);
	}

	/**
	 * Same rule for the one-off amount. For example, 500 plus two flagged accessories at 20.1 and
	 * 30.2 gives 550.3, returned as 551. An accessory with flag 0 adds nothing, even if it has
	 * premium data.
	 */
	public int calcOncePayment() {
		double onceValue = product.getOncePayment();
		for (int i = 0; i < accessories.size(); i++) {
			if (accessories.get(i).getEntityPremiumsFromService() != null
					&& accessories.get(i).getAcceFlag() != 0) {
				onceValue += accessories.get(i).getEntityPremiumsFromService()
						.getOncePayment();
			}
		}
		int payment = (int) Math.ceil(onceValue);
		return payment;
	}

	/**
	 * Hides both labels for a null premium, and hides each label whose text StringUtils2.isEmpty
	 * reports empty. This keeps a value shown for another accessory from staying on screen.
	 */
	public void showPremium(EntityPremiumsFromService premium) {
		if (premium != null) {
			if (StringUtils2.isEmpty(premium.getPremium())) {
				premiumView.setVisibility(View.GONE);
			} else {
				premiumView.setVisibility(View.VISIBLE);
				premiumView.setText(premium.getPremium());
			}
			if (StringUtils2.isEmpty(premium.getMsg())) {
				premiumMsgView.setVisibility(View.GONE);
			} else {
				premiumMsgView.setVisibility(View.VISIBLE);
				premiumMsgView.setText(premium.getMsg());
			}
		} else {
			premiumView.setVisibility(View.GONE);
			premiumMsgView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_uninsured_porperty_service:
			// Any accessory with flag 1 that isAllSelected rejects ends the confirm here with no
			// navigation.
			int size = accessories.size();
			for (int i = 0; i < size; i++) {
				// 判断所有的附属属性是否已经选择。如果有一个没有完成设的话，不能完成申请。
				if (accessories.get(i).getAcceFlag() == 1
						&& !accessories.get(i).isAllSelected(activity)) {
					return;
				}
			}
			// Builds one EntityPremiumsToService per accessory with a non-zero flag. Each carries
			// its type, its fee when premium data exists, and each part's title with its selected
			// option title. Accessories with flag 0 are left out of the submission.
			List<EntityPremiumsToService> feeList = new ArrayList<EntityPremiumsToService>();
			for (int i = 0; i < accessories.size(); i++) {
				if (accessories.get(i).getAcceFlag() != 0) {
					EntityPremiumsToService to = new EntityPremiumsToService();
					to.setAcceType(accessories.get(i).getAcceType());
					if (accessories.get(i).getEntityPremiumsFromService() != null) {
						to.setAcceFee(accessories.get(i)
								.getEntityPremiumsFromService().getAcceFee());
					}

					List<EntityPremiumsToService$AcceParts> parts1 = new ArrayList<EntityPremiumsToService$AcceParts>();
					for (int t = 0, len = accessories.get(i).getAcceParts()
							.size(); t < len; t++) {
						EntityPremiumsToService$AcceParts acceParts = new EntityPremiumsToService$AcceParts();
						acceParts.setOptionTitle(accessories.get(i)
								.getAcceParts().get(t).getSelectedOptionTitle());
						acceParts.setPartsTitle(accessories.get(i)
								.getAcceParts().get(t).getPartsTitle());
						parts1.add(acceParts);
					}
					to.setAcceParts(parts1);
					feeList.add(to);
				}
			}
			// 进入下个界面提交数据
			LoanApplyActivity act = new LoanApplyActivity();
			// The payments are recomputed here so they match the totals on screen. productId and
			// updateDate are passed on unchanged, with request code 257.
			act.getIntent().putExtra(
					"STUTS_KEY", new Gson().toJson(feeList));
			act.getIntent().putExtra(
					"cyclePayment", calcCyclePayment());
			act.getIntent().putExtra(
					"oncePayment", calcOncePayment());
			act.getIntent().putExtra("productId", productId);
			act.getIntent().putExtra("updateDate", updateDate);
			act.startActivityForResult(activity, 257);
			break;
		case R.id.tv_select_button:
			// Committing needs every option of the edited accessory to be selected. Otherwise the
			// drawer stays open and nothing changes.
			if (editingProduct.getAcceProducts().get(selectedIndex).isAllSelected(activity)) {
				// The clone becomes the committed product, so accessories is re-read from it
				// before it is used below.
				product = editingProduct;
				accessories = product.getAcceProducts();
				// A flag of 0 becomes 2 and the parts list redraws; any other flag is kept as it
				// is. Flags 1 and 2 both count as chosen in the payment totals and in the
				// submission.
				switch (accessories.get(selectedIndex).getAcceFlag()) {
				case 0:// 如果附属为未选择状态
					product.getAcceProducts().get(selectedIndex)
							.setAcceFlag(2);
					((ProductAdapter) partsList.getAdapter())
							.notifyDataSetChanged();
					break;
				}
				// Attaches the pending premium to the committed accessory, then clears it so it
				// cannot be reused for a different accessory.
				if (pendingPremium != null) {
					product.getAcceProducts().get(selectedIndex)
							.setEntityPremiumsFromService(pendingPremium);
					pendingPremium = null;
				}
				// Both totals are refreshed after the commit so they include this accessory's
				// premium data.
				refreshCyclePayment();
				refreshOncePayment();
				closeDrawer();
			}
			break;
		}
	}

	final void openAccessoryDrawer() {
		try {
			// If clone is refused, the exception is only printed, and editingProduct keeps its
			// earlier value, or stays null on the first open.
			editingProduct = (EntityAccessoryProduct) product.clone();
			editingAccessories = editingProduct.getAcceProducts();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// The parts adapter and premium labels are rebuilt only when the drawer was closed.
		// Calling this while it is open re-clones but leaves the shown parts as they are.
		if (!drawer.isDrawerOpen(Gravity.END)) {
			drawer.openDrawer(Gravity.END);
			ExpandableListAdapter adpter = new PartsExpandableAdapter(this,
					editingAccessories.get(selectedIndex).getAcceParts());
			accessoryList.setAdapter(adpter);
			showPremium(editingAccessories.get(selectedIndex).getEntityPremiumsFromService());
		}
	}

	private void closeDrawer() {
		if (drawer.isDrawerOpen(Gravity.END)) {
			drawer.closeDrawer(Gravity.END);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes result code 16 back to the detail screen and closes, so each screen in the chain
		// closes in turn.
		if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

}
