/*
 * A helper object that describes a screen and is launched as an activity. buildIntent stores the
 * helper itself in a static stash under a generated key and points the intent at BaseRoboActivity,
 * with that key as the "BaseActivityHelper" extra. Once bound, init runs prepare, readArguments,
 * initViews and initListeners, then configures the header and debug banner. Because those views
 * are assigned only in setContentLayout, a subclass has to call it in prepare or earlier. The
 * helper also forwards resources, strings and results to its activity, and it switches between the
 * header's right button and a state view.
 */
package com.rallalor.save.worry.sup.activityhelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import java.util.Map;
import java.util.TreeMap;

public class ActivityHelper{
    //用于暂存activity的stash
    private static Map<String, Object> objectStash = null;
    /**
     * Only increases, so each putObject call gets a new key, such as "strus_0" and then "strus_1",
     * until the int wraps.
     */
    private static int stashCounter = 0; 
    //本Helper使用的Activity
    public BaseActivity activity;
    /**抬头栏**/
    protected SimpleHeader header;
    /**状态视图**/
    public View stateView;
    /**调试提示**/
    protected View debugBanner;
    //登录通知广播接收器
    BroadcastReceiver loginReceiver;

    /**
     * Every launcher builds the same kind of intent from this helper; the Fragment variants use
     * the fragment's host activity as the context for the component name.
     */
    public final void startActivity(Activity activity) {
        activity.startActivity(buildIntent(activity));
    }
    public final void startActivity(Fragment fragment) {
        fragment.startActivity(buildIntent(fragment.getActivity()));
    }
    public final void startActivity(Context context) {
        context.startActivity(buildIntent(context));
    }
    public final void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }
    public final void startActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
    }

    /**
     * 返回本Helper使用的Intent
     */
    private Intent intent = null;
    public final Intent getIntent(){
        if(intent==null) intent = new Intent();
        return intent;
    }

    /**
     * Reuses the single intent from getIntent, so repeated launches carry earlier flags and
     * extras. Each call stashes the helper again under a new key: two launches leave both
     * "strus_0" and "strus_1" pointing at this helper.
     */
    private Intent buildIntent(Context context) {
        Intent intent = getIntent();
        intent.setComponent(new ComponentName(context, BaseRoboActivity.class));
        //把this打包到intent里面，用于生成新的Activity
        intent.putExtra("BaseActivityHelper", putObject(this));
        return intent;
    }

    /**
     * 向Intent添加标志
     * @param flags
     */
    public void addFlags2(int flags){
        getIntent().addFlags(flags);
    }
    
    /**
     * 初始化
     * @param activity
     * @param savedInstanceState
     */
    public final void init(BaseActivity activity, Bundle savedInstanceState){ 
        // Taking the activity's own intent makes getIntent return the launch intent, including its
        // extras, inside the new screen. The hooks that follow run in a fixed order: prepare,
        // readArguments, initViews, initListeners.
        this.activity = activity;
        this.intent = this.activity.getIntent();
        /**准备数据**/
        prepare();
        /**读入参数并刷新视图**/
        readArguments(savedInstanceState);
        /**初始化数据**/
        initViews();
        initListeners();
        /**默认隐藏状态栏**/
        setHeaderShown(false);
        /**如果是调试，则显示**/
        if(Info.isDebug()) {
            // debugBanner is set only by setContentLayout. In debug builds the banner gets a
            // translucent tint and opens the debug menu on click.
            debugBanner.setVisibility(View.VISIBLE);
            ViewHelper.setBackground(debugBanner, DrawableUtils.createColorDrawable(Color.parseColor("#22ff0000")));
            debugBanner.setOnClickListener(new HelperClickListener(this));//点击打开调试菜单
        } else {
            debugBanner.setVisibility(View.GONE);
        }
        // Like debugBanner, rootLayout is assigned only in setContentLayout.
        ViewUtils2.applyFont(this.activity, rootLayout);
    }
    /**
     * 恢复状态
     * @param b
     */
    public void onRestoreState(Bundle b){
    }
    /**
     * 保存状态
     * @param outState
     */
    public void onSaveState(Bundle outState){
    }
    /**
     * 设置是否显示标题栏
     * @param showAble
     */
    protected void setHeaderShown(boolean showAble){
        // header is assigned in setContentLayout and stays null if no fragment there has the id
        // R.id.ic_headbase.
        header.setTranslucentStatus(showAble);
    }
    /**
     * 初始化前的准备，由子类重写
     */
    protected void prepare(){
    }
    /**
     * 读入参数
     * @param savedInstanceState
     */
    protected void readArguments(Bundle savedInstanceState){
    }
    /**
     * 初始化视图
     */
    protected void initViews(){
    }
    /**
     * 初始化监听器等动作
     */
    protected void initListeners(){
    }
    /**
     * 视图点击
     * @param v
     */
    public void onClick(View v){
    }

    /**
     * 登录通知回调，由子类重写
     */
    public void onNotifyLogin() {
    }

    /**
     * 注册登录通知广播接收器
     */
    public void registerLoginReceiver() {
        if (loginReceiver == null){
            loginReceiver = new HelperLoginReceiver(this);
        }
        activity.registerReceiver(loginReceiver, new IntentFilter("NOTIFY_TO_LOGIN"));
    }
    
    public void unregisterLoginReceiver() {
        activity.unregisterReceiver(loginReceiver);
    }
    
    public void onStartCallback(){
    }
    public void onStopCallback(){
    }
    public void onDisplayChanged(boolean isOnTop) {
    }
    /**
     * Returns true for any key unless a subclass overrides it.
     */
    public boolean onKeyDown(final int keyCode,final KeyEvent event){
        return true;
    }
    /**调用Activity的finish**/
    public void finish(){
        activity.finish();
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }
    //////////////////////////////////////////////////////////////////////////////////////////
    /*
     * 设置所依附Activity的返回结果
     */
    public final void setResult(int resultCode){
        activity.setResult(resultCode);
    }
    public final void setResult(int resultCode, Intent data){
        activity.setResult(resultCode, data);
    }
    //////////////////////////////////////////////////////////////////////////////////////////
    /*----------------------------------------------------------------------------------------*/
    /*            基本组件                                                                */
    /*----------------------------------------------------------------------------------------*/

    /**装在内容数据的布局**/
    private LinearLayout contentLayout;
    /**包含抬头栏和内容的集合**/
    private View rootLayout;
    /**
     * 设置需要装入内容的布局
     * @param layoutResID
     */
    @SuppressLint("InflateParams")
    public void setContentLayout(int layoutResID) {
        /**基本布局**/
        rootLayout = activity.getLayoutInflater().inflate(R.layout.activity_includehead_base, null);
        /**加入内容**/
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.layoutContext);

        // Inflating with contentLayout as the root attaches the screen's layout inside the base
        // layout before the whole tree becomes the activity's content.
        activity.getLayoutInflater().inflate(layoutResID, contentLayout);  
        activity.setContentView(rootLayout);

        // The header is looked up among the activity's fragments after setContentView; the first
        // fragment with id R.id.ic_headbase is taken and cast to SimpleHeader.
        for (Fragment item: activity.getSupportFragmentManager().getFragments()){
            if (item.getId() == R.id.ic_headbase){
                header = (SimpleHeader) item;
                break;
            }
        }

        /**状态视图**/
        stateView = findViewById(R.id.headerState);
        
        debugBanner = findViewById(R.id.headerBanner);//调试提示

    }

    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return activity.getString(resId,formatArgs);
    }

    public String getStringArrayItem(int resId,int index){
        // A negative or out-of-range index gives an empty string instead of throwing; for example,
        // index 3 of a three-item array returns "".
        String re = "";
        if( index>=0 ){
            Resources res = getResources();
            String[] array = res.getStringArray(resId);
            if( index<array.length){
                re = array[index];
            }
        }
        return re;
    }
    
    @SuppressWarnings("deprecation")
    protected Drawable getDrawable2(int resId){
        return getResources().getDrawable(resId);
    }
    @SuppressWarnings("deprecation")
    public int getColor2(int resId){
        return getResources().getColor(resId);
    }

    //----------

    /**
     * 将对象放入ObjectStash,用于暂存对象,并返回其引用
     * @param so
     * @return
     */
    public static String putObject(Object so){
        // A null object is not stored and yields a null key. Otherwise the key is "strus_" plus
        // the counter's value before the increment, so the first call returns "strus_0".
        String stash = null;
        if(so!=null){
            if(objectStash==null) objectStash =  new TreeMap<String, Object>();
            /**缓存stash**/
            stash = "strus_"+stashCounter;
            stashCounter++;
            objectStash.put(stash, so);
        }
        return stash;
    }
    public static Object getObject(String key){
        // A null key, a stash that was never created, or an unknown key all give null.
        if( key!=null && objectStash!=null ){
            return objectStash.get(key);
        }
        else{
            return null;
        }
    }
    /**
     * 从内存中删除对象
     * @param key
     */
    public static void removeObject(String key){
        // Does nothing for a null key or when nothing has been stashed yet.
        if( key!=null && objectStash!=null ){
            objectStash.remove(key);
        }
    }
    
    /**----------------------------------------------------------------------------------------*/
    /**                                常用功能                                                 */
    /**----------------------------------------------------------------------------------------*/
    
    public void showStateView() {
        // showStateView and showHeader are opposites: this one shows the state view and hides the
        // header's right button, and showHeader does the reverse. Both need stateView and header
        // from setContentLayout.
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        if (header.getRightButton().getVisibility() == View.VISIBLE)
            header.getRightButton().setVisibility(View.GONE);

    }

    public void showHeader() {
        if (stateView.getVisibility() == View.VISIBLE)
            stateView.setVisibility(View.GONE);
        if (header.getRightButton().getVisibility() == View.GONE)
            header.getRightButton().setVisibility(View.VISIBLE);
    }
}
