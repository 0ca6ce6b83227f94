package com.jm.hunlianshejiao.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import backend.Store;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.main.fgm.MineSinglemanFgm;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetCityAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetCityDetailAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetEducationAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeightAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetNameAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetProfessionAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetRequestAct;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetSexAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tab and the profile editors it leads to (jobs J22, J23, J27–J37). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineTestBase {

    @Test
    public void mineTabShowsMySummaryAndTheMenuOfMyRole() throws Exception {
        Store.User me = user("13800070001", 1);
        me.nick = "小雨";
        me.shengId = "320000";
        me.shiId = "320100";
        me.birth = "1995-03-08 00:00:00";
        me.height = 165;
        me.education = "本科";
        me.occupation = "教师";
        me.require = "善良";
        View tab = mineTab(1, MineSinglemanFgm.class).getView();
        waitFor(() -> "小雨".equals(text(tab, R.id.tv_username)));
        assertEquals("江苏省 南京市", text(tab, R.id.tv_userlocation));
        assertEquals("1995-03-08  / 165cm / 本科 / 教师", text(tab, R.id.tv_usercharater));
        assertEquals("善良", text(tab, R.id.tv_userprofile));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_singlemans).getVisibility());
        click(tab.findViewById(R.id.cl_personprofile));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileSinglemanAct.class.getName(), next.getComponent().getClassName());
        assertEquals(1, IntentUtil.getBundle(next).getInt("loginType"));

        Store.User matchmaker = user("13800070002", 2);
        matchmaker.age = "40";
        matchmaker.corporation = "红娘社";
        matchmaker.position = "顾问";
        View mbTab = mineTab(2, MineSinglemanFgm.class).getView();
        waitFor(() -> "40岁 / 红娘社 / 顾问".equals(text(mbTab, R.id.tv_usercharater)));
        assertEquals(View.GONE, mbTab.findViewById(R.id.ll_mydate).getVisibility());
        assertEquals(View.VISIBLE, mbTab.findViewById(R.id.ll_singlemans).getVisibility());
        assertEquals(View.VISIBLE, mbTab.findViewById(R.id.ll_invite).getVisibility());
    }

    @Test
    public void fullProfileShowsTheFieldsOfMyRole() throws Exception {
        Store.User me = user("13800070003", 1);
        me.nick = "阿明";
        me.sex = 0;
        me.birth = "1990-01-02 00:00:00";
        me.height = 178;
        me.census = "浙江省-杭州市";
        ProfileSinglemanAct act = profile("13800070003", 1);
        waitFor(() -> "阿明".equals(text(act, R.id.tv_name)));
        assertEquals("男", text(act, R.id.tv_sex));
        assertEquals("1990-01-02 ", text(act, R.id.tv_born));
        assertEquals("178cm", text(act, R.id.tv_height));
        assertEquals("浙江省-杭州市", text(act, R.id.tv_city2));
        assertEquals(View.GONE, act.findViewById(R.id.ll_company).getVisibility());

        user("13800070004", 2).age = "38";
        ProfileSinglemanAct mb = profile("13800070004", 2);
        waitFor(() -> "38岁".equals(text(mb, R.id.tv_age)));
        assertEquals(View.GONE, mb.findViewById(R.id.ll_height).getVisibility());
        assertEquals(View.VISIBLE, mb.findViewById(R.id.ll_company).getVisibility());
    }

    @Test
    public void editsMyNickname() throws Exception {
        Store.User me = user("13800070005", 1);
        ProfileSinglemanAct act = profile("13800070005", 1);
        click(act.findViewById(R.id.ll_name));
        SetNameAct name = open(SetNameAct.class);
        type(name.findViewById(R.id.et_nick), "");
        click(name.findViewById(R.id.title_right));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        type(name.findViewById(R.id.et_nick), "星星");
        click(name.findViewById(R.id.title_right));
        waitFor(() -> "星星".equals(text(act, R.id.tv_name)));
        assertEquals("星星", me.nick);
    }

    @Test
    public void setsMySex() throws Exception {
        Store.User me = user("13800070006", 1);
        ProfileSinglemanAct act = profile("13800070006", 1);
        click(act.findViewById(R.id.ll_sex));
        SetSexAct sex = open(SetSexAct.class);
        click(sex.findViewById(R.id.tv_girl));
        click(sex.findViewById(R.id.title_right));
        waitFor(() -> "女".equals(text(act, R.id.tv_sex)));
        assertEquals(1, me.sex);
    }

    @Test
    public void setsMyRegionThroughProvinceAndCity() throws Exception {
        Store.User me = user("13800070007", 1);
        ProfileSinglemanAct act = profile("13800070007", 1);
        click(act.findViewById(R.id.ll_city));
        SetCityAct provinces = open(SetCityAct.class);
        clickText(listOf(provinces), "江苏省");
        SetCityDetailAct cities = open(SetCityDetailAct.class);
        click(cities.findViewById(R.id.title_right));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        clickText(listOf(cities), "无锡");
        click(cities.findViewById(R.id.title_right));
        waitFor(() -> "江苏省 无锡市".equals(text(act, R.id.tv_city)));
        assertEquals("320200", me.shiId);
        waitFor(provinces::isFinishing);
    }

    @Test
    public void setsMyHomeCity() throws Exception {
        Store.User me = user("13800070008", 1);
        ProfileSinglemanAct act = profile("13800070008", 1);
        click(act.findViewById(R.id.ll_city2));
        clickText(listOf(open(SetCityAct.class)), "广东省");
        SetCityDetailAct cities = open(SetCityDetailAct.class);
        clickText(listOf(cities), "深圳");
        click(cities.findViewById(R.id.title_right));
        waitFor(() -> "广东省-深圳市".equals(text(act, R.id.tv_city2)));
        assertEquals("广东省-深圳市", me.census);
        assertEquals(null, me.shengId);
    }

    @Test
    public void setsMyBirthDate() throws Exception {
        Store.User me = user("13800070009", 1);
        ProfileSinglemanAct act = profile("13800070009", 1);
        click(act.findViewById(R.id.ll_born));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(1992);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(6);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(15);
        click(picker.findViewById(R.id.title_right));
        waitFor(() -> "1992-06-15".equals(text(act, R.id.tv_born)));
        assertEquals("1992-06-15 00:00:00", me.birth);

        // Reopened with the date as the screen keeps it, the profile shows it again.
        ProfileSinglemanAct.actionStart(app, 1);
        ProfileSinglemanAct again = open(ProfileSinglemanAct.class);
        waitFor(() -> text(again, R.id.tv_born).startsWith("1992-06-15"));
    }

    @Test
    public void setsMyHeightOnTheWheel() throws Exception {
        Store.User me = user("13800070010", 1);
        ProfileSinglemanAct act = profile("13800070010", 1);
        click(act.findViewById(R.id.ll_height));
        SetHeightAct height = open(SetHeightAct.class);
        click(height.findViewById(R.id.title_right));
        waitFor(() -> me.height == 150);

        click(act.findViewById(R.id.ll_height));
        height = open(SetHeightAct.class);
        RecyclerView wheel = height.findViewById(R.id.scroll_picker_view);
        wheel.scrollBy(0, wheel.getChildAt(0).getHeight() * 20);
        click(height.findViewById(R.id.title_right));
        waitFor(() -> "170cm".equals(text(act, R.id.tv_height)));
        assertEquals(170, me.height);
    }

    @Test
    public void setsMyEducation() throws Exception {
        Store.User me = user("13800070011", 1);
        ProfileSinglemanAct act = profile("13800070011", 1);
        click(act.findViewById(R.id.ll_education));
        SetEducationAct education = open(SetEducationAct.class);
        click(education.findViewById(R.id.title_right));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        click(education.findViewById(R.id.tv_masterCollege));
        click(education.findViewById(R.id.title_right));
        waitFor(() -> "硕士".equals(text(act, R.id.tv_education)));
        assertEquals("硕士", me.education);
    }

    @Test
    public void setsMyOccupationAndPartnerRequirements() throws Exception {
        Store.User me = user("13800070012", 1);
        ProfileSinglemanAct act = profile("13800070012", 1);
        click(act.findViewById(R.id.ll_profession));
        SetProfessionAct job = open(SetProfessionAct.class);
        type(job.findViewById(R.id.et_content), "医生");
        click(job.findViewById(R.id.title_right));
        waitFor(() -> "医生".equals(text(act, R.id.tv_profession)));
        assertEquals("医生", me.occupation);

        click(act.findViewById(R.id.ll_request));
        SetRequestAct request = open(SetRequestAct.class);
        click(request.findViewById(R.id.title_right));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(request.findViewById(R.id.et_require), "孝顺，爱运动");
        click(request.findViewById(R.id.title_right));
        waitFor(() -> "孝顺，爱运动".equals(text(act, R.id.tv_request)));
        assertEquals("孝顺，爱运动", me.require);
    }

    @Test
    public void matchmakerSetsPositionCompanyAndAge() throws Exception {
        Store.User me = user("13800070013", 2);
        ProfileSinglemanAct act = profile("13800070013", 2);
        click(act.findViewById(R.id.ll_profession));
        SetProfessionAct position = open(SetProfessionAct.class);
        type(position.findViewById(R.id.et_content), "主管");
        click(position.findViewById(R.id.title_right));
        waitFor(() -> "主管".equals(text(act, R.id.tv_profession)));
        assertEquals("主管", me.position);

        click(act.findViewById(R.id.ll_company));
        SetProfessionAct company = open(SetProfessionAct.class);
        type(company.findViewById(R.id.et_content), "");
        click(company.findViewById(R.id.title_right));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(company.findViewById(R.id.et_content), "喜鹊婚介");
        click(company.findViewById(R.id.title_right));
        waitFor(() -> "喜鹊婚介".equals(text(act, R.id.tv_company)));

        click(act.findViewById(R.id.ll_age));
        SetProfessionAct age = open(SetProfessionAct.class);
        type(age.findViewById(R.id.et_content), "45");
        click(age.findViewById(R.id.title_right));
        waitFor(() -> "45岁".equals(text(act, R.id.tv_age)));
        assertEquals("45", me.age);
        assertEquals("喜鹊婚介", me.corporation);
    }

    /** The list of a region screen once the backend's answer has filled it. */
    private static View listOf(android.app.Activity act) throws InterruptedException {
        RecyclerView list = act.findViewById(R.id.rv_city);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}
