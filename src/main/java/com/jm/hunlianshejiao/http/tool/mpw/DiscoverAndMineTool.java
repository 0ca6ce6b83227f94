/*
 * Wraps the app's discover and personal-page server calls, with one public method per endpoint.
 * Each method copies its arguments into a string map, turning numbers into decimal text, and may
 * add files to a second map. It then hands both to the inherited httpTool, whose result reaches
 * the caller only through the given ResultListener. Plain forms go through httpLoadPostSaveData or
 * httpLoadPost, and forms with files go through httpLoadFile. No state is kept between calls
 * except the lazily created shared instance. Most methods call checkSeesion first, but that call
 * never stops the request that follows.
 */
package com.jm.hunlianshejiao.http.tool.mpw;

import android.text.TextUtils;
import android.util.Log;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.mpw.MineCloudApi;
import com.jm.hunlianshejiao.http.tool.BaseHttpTool;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发现界面和个人界面 网络请求封装
public class DiscoverAndMineTool  extends BaseHttpTool {

    /**
     * Holds the shared instance that getInstance creates on first use. Once set it is never
     * cleared, so the HttpTool given on that first call is the one every later getInstance caller
     * receives.
     */
    private static DiscoverAndMineTool discoverAndMineTool;
    /**
     * Hands httpTool to BaseHttpTool, which supplies the httpTool field that every request method
     * below uses. The constructor is public, so callers can also build separate instances beside
     * the shared one.
     */
    public DiscoverAndMineTool(HttpTool httpTool) {
        super(httpTool);
    }


    /**
     * Builds the shared instance only while the field is still null. After that the httpTool
     * argument is ignored. For example, a second call with a different HttpTool still returns the
     * object wrapping the first.
     */
    public static DiscoverAndMineTool getInstance(HttpTool httpTool){
        if(discoverAndMineTool == null){
            discoverAndMineTool = new DiscoverAndMineTool(httpTool);
        }
        return discoverAndMineTool;
    }

    /**
     * 根据标签搜索对应的会员
     *
     * @param input                关键字
     * @param ageMin              最小年龄
     * @param ageMax               最大年龄
     * @param heightMin            最小形高
     * @param heightMax            最大形高
     * @param education            学历
     * @param shilds               标签集合
     * @param pageNumber           页码
     * @param sessionId            会话id
     * @param resultListener       回调接口
     */

    public void searchUser(String input,String ageMin,String ageMax,String heightMin,String heightMax,
                           String education,String shilds
            , int pageNumber, String sessionId, ResultListener resultListener) {
        // Only keys whose arguments pass the checks below are added, so the server receives only
        // the filters the caller actually set. The map is sized for the nine keys it can hold.
        HashMap<String,String> map = new HashMap<>(10);
        // input is dropped when null or empty. The age, height, education and tag filters below
        // are dropped only when null, so an empty string for one of them is still sent as an empty
        // value.
        if(!TextUtils.isEmpty(input)){
            map.put("input",input);
        }

        if(ageMin != null){
            map.put("ageMin",ageMin);
        }
        if(ageMax != null){
            map.put("ageMax",ageMax);
        }

        if(heightMin != null){
            map.put("heightMin",heightMin);
        }
        if(heightMax != null){
            map.put("heightMax",heightMax);
        }
        if(education != null){
            map.put("education",education);
        }
        // The tag argument shilds is sent under the form key "shiIds".
        if(shilds != null){
            map.put("shiIds",shilds);
        }
        // No checkSeesion call is made here, and sessionId is simply left out when
        // StringUtil.isEmpty reports it empty, so a search can be sent with no session at all.
        if(!StringUtil.isEmpty(sessionId)){
            map.put("sessionId",sessionId);
        }
        // pageNumber is the only field that is always present. Being an int it cannot be null, so
        // page 0 goes out as "0".
        map.put("pageNumber",String.valueOf(pageNumber));
        // Goes through httpLoadPostSaveData, like the other member, collection and region reads
        // just below. Any result or failure comes back only through resultListener.
        httpTool.httpLoadPostSaveData(MineCloudApi.SEARCH_USER, map, resultListener);
    }




    /**
     * 获取交友用户详情
     */
    public void searchUserDetail(String sessionId, String byAccountId, ResultListener resultListener) {
        // checkSeesion returns nothing and cannot end this method, so the map below is built and
        // posted even when sessionId is null or empty.
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // byAccountId is a String here and is put in as given, with no null check.
        map.put("byAccountId", byAccountId);
        httpTool.httpLoadPostSaveData(MineCloudApi.SEARCH_USER_DETAIL, map, resultListener);
    }

    /**
     * 判断是否收藏交友
     */
    public void searchUserIsCollection(String sessionId, int byAccountId, ResultListener resultListener) {
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // The same byAccountId key is an int here but a long in searchUserCollection. Both are
        // turned into decimal text, for example 42 becomes "42".
        map.put("byAccountId", String.valueOf(byAccountId));
        httpTool.httpLoadPostSaveData(MineCloudApi.SEARCH_USER_IS_COLLECTION, map, resultListener);
    }

    /**
     * 收藏会员
     */
    public void searchUserCollection(String sessionId,long byAccountId,int start,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("byAccountId", String.valueOf(byAccountId));
        // start is sent as decimal text with no range check. The meaning of each value is left to
        // the caller and the endpoint.
        map.put("start",String.valueOf(start));
        httpTool.httpLoadPostSaveData(MineCloudApi.SEARCH_USER_COLLECTION, map, resultListener);
    }

    /**
     * 检测用户是否存在
     */
    public void searchUserExist(String sessionId,int id,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("id", String.valueOf(id));
        // Uses the same endpoint constant and the same two keys as singleGroupUserExist, but sends
        // through httpLoadPostSaveData instead of httpLoadPost.
        httpTool.httpLoadPostSaveData(MineCloudApi.SINGLE_GROUP_USER_EXIST, map, resultListener);
    }

    /**
     * 美婆收藏
     */
    public void searchMatchkerCollection(String sessionId,String nick,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // nick is put in without a null check, unlike the optional keys that other methods in this
        // class guard.
        map.put("nick", nick);
        httpTool.httpLoadPostSaveData(MineCloudApi.SEARCH_MATCHMAKER_COLLECTION, map, resultListener);
    }

    /**
     * 获取省份列表
     */
    public void getProvinceList(ResultListener resultListener){
        // Needs no session and sends an empty parameter map.
        Map<String, String> map = new HashMap<>(5);
        httpTool.httpLoadPostSaveData(MineCloudApi.GET_PROVINCE_LIST, map, resultListener);
    }

    /**
     * 获取城市列表
     */
    public void getCityList(String parentId,ResultListener resultListener){
        Map<String, String> map = new HashMap<>(5);
        // No session is sent. parentId goes out exactly as given.
        map.put("parentId", parentId);
        httpTool.httpLoadPostSaveData(MineCloudApi.GET_CITY_LIST, map, resultListener);
    }


    //获取用户信息
    public void getUserProfile(String sessionId,ResultListener resultListener){

        // The checkSeesion call above has no effect on control flow. The real guard is this line:
        // when checkSessionIdNull returns true the method returns before any request is made, so
        // resultListener is never called from here.
        checkSeesion(sessionId);
        if(checkSessionIdNull(sessionId)){return;}

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(MineCloudApi.USER_INFO, map, resultListener);
    }

 /**
  * Updates the whole profile in one multipart request. The ten text fields always go in, and
  * height is converted with String.valueOf, so 0 is sent as "0". Each of the four images is
  * attached only when it is not null, so a caller can change text without uploading pictures
  * again.
  */
 public void editUserProfile(String sessionId,File avatar,String nick,String sex, String shengId, String shiId,
                              String cencus,File img1,int height,String education,String occupation,String require,
                              File img2,File img3,ResultListener resultListener){
        checkSeesion(sessionId);

        // Text and file parts travel in separate maps, and httpLoadFile takes both.
        Map<String, String> map = new HashMap<>(10);
        map.put("sessionId", sessionId);
        map.put("nick",nick);
        map.put("sex", sex);
        map.put("shengId", shengId);
        map.put("shiId", shiId);
        map.put("cencus", cencus);
        map.put("height", String.valueOf(height));
        map.put("education", education);
        map.put("occupation", occupation);
        map.put("require", require);

        // For example, passing only img2 gives a file map with the single key "img2". Passing no
        // files leaves it empty, and the request still goes out.
        Map<String, File> fileMap = new HashMap<>(5);
        if(avatar != null){
            fileMap.put("avatar",avatar);
        }
        if(img1 != null){
            fileMap.put("img1",img1);
        }
        if(img2 != null){
            fileMap.put("img2",img2);
        }
        if(img3 != null){
            fileMap.put("img3",img3);
        }

        httpTool.httpLoadFile(MineCloudApi.USER_EDIT, map,fileMap, resultListener);
    }
    /**
     * 用户信息编辑
     *
     * @param sex            性别
     * @param sessionId      会话id
     * @param resultListener 返回结果
     */
    public void editUserProfile(String sessionId,
                                String sex,
                                ResultListener resultListener) {
        checkSeesion(sessionId);

        // This overload sends just sessionId and sex, but it uses the same USER_EDIT multipart
        // path as the full overload. The empty file map keeps the call shape the same.
        Map<String, String> map = new HashMap<>(1);
        Map<String, File> fileMap = new HashMap<>(1);

        map.put("sessionId", sessionId);
        map.put("sex", sex);
        httpTool.httpLoadFile(MineCloudApi.USER_EDIT, map, fileMap, resultListener);
    }

    /**
     * 修改头像
     * @param sessionId
     * @param Avatar
     *
     */
    public void profileSetAvatar(String sessionId, File Avatar ,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);

        Map<String, File> fileMap = new HashMap<>(5);
        // A null Avatar leaves the file map empty, yet the upload request is still sent with only
        // sessionId.
        if(Avatar != null){
            fileMap.put("avatar",Avatar);
        }

        httpTool.httpLoadFile(MineCloudApi.PROFILE_SET_HEADPHOTO, map,fileMap, resultListener);
    }

    /**
     * 修改昵称
     *
     * @param sessionId
     * @param nick
     *
     */
    public void profileSetNick(String sessionId, String nick, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("nick", nick);

        // The single-field profile setters from here on post through httpLoadPost rather than
        // httpLoadPostSaveData.
        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_NICK, map, resultListener);
    }

    /**
     * 修改性别
     *
     * @param sessionId
     * @param sex
     *
     */
    public void profileSetSex(String sessionId, int sex, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // sex is an int here, whereas editUserProfile takes it as a String. Both reach the server
        // as text.
        map.put("sex", String.valueOf(sex));

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_SEX, map, resultListener);
    }

    /**
     * 修改地区
     *
     * @param sessionId
     * @param ShengId
     * @param ShiId
     *
     */
    public void profileSetLocation(String sessionId, int ShengId, int ShiId, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // These keys begin with capital letters ("ShengId", "ShiId"), unlike the lowercase
        // "shengId" and "shiId" that editUserProfile sends.
        map.put("ShengId", String.valueOf(ShengId));
        map.put("ShiId", String.valueOf(ShiId));

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_LOCATION, map, resultListener);
    }

    /**
     * 修改地区
     *
     * @param sessionId
     * @param sheng
     * @param shi
     * @param type
     *
     */
    public void profileSetAmapLocation(String sessionId, String sheng, String shi, int type, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // Province and city are sent here as strings, not the int ids that profileSetLocation
        // uses. type is sent as decimal text beside them.
        map.put("sheng", sheng);
        map.put("shi", shi);
        map.put("type", String.valueOf(type));

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_AMAP_LOCATION, map, resultListener);
    }

    /**
     * 修改出生日期
     *
     * @param sessionId
     * @param birth
     *
     */
    public void profileSetBorn(String sessionId, String birth, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // birth is passed through untouched. Any date format is the caller's responsibility.
        map.put("birth", birth);

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_BORN, map, resultListener);
    }

    /**
     * 上传生活照
     * @param sessionId
     * @param img1
     *
     */
    public void profileSetFullPhoto(String sessionId, File img1 ,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);

        // A null img1 leaves this map empty, and the request is still sent.
        Map<String, File> fileMap = new HashMap<>();
        if(img1 != null){
            fileMap.put("img1",img1);
            // Writes an error-level log entry each time a photo is attached.
            Log.e("DiscoverAndMineUtil", "profileSetAvatar: Go");
        }

        httpTool.httpLoadFile(MineCloudApi.PROFILE_FULL_PHOTO, map,fileMap, resultListener);
    }

    /**
     * 设置身高
     *
     * @param sessionId
     * @param height
     *
     */
    public void profileSetHeight(String sessionId, int height, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // height is sent as decimal text with no range check.
        map.put("height", String.valueOf(height));

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_HEIGHT, map, resultListener);
    }

    /**
     * 设置学历
     *
     * @param sessionId
     * @param education
     *
     */
    public void profileSetEducation(String sessionId, String education, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("education", education);

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_EDUCATION, map, resultListener);
    }

    /**
     * 设置职业
     *
     * @param sessionId
     * @param occupation
     *
     */
    public void profileSetOccupation(String sessionId, String occupation, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("occupation", occupation);

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_OCCUPATION, map, resultListener);
    }

    /**
     * 设置征婚择友
     *
     * @param sessionId
     * @param require
     *
     */
    public void profileSetRequire(String sessionId, String require, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("require", require);

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_REQUIRE, map, resultListener);
    }

    /**
     * 设置年龄
     *
     * @param sessionId
     * @param age
     *
     */
    public void profileSetAge(String sessionId, String age, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        // age is taken as a String and sent as given, unlike height, which is converted from an
        // int.
        map.put("age", age);

        httpTool.httpLoadPost(MineCloudApi.PROFILE_SET_AGE, map, resultListener);
    }

    /**
     * 设置职位
     *
     * @param sessionId
     * @param position
     *
     */
    public void profileSetPosition(String sessionId, String position, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("position", position);

        httpTool.httpLoadPost(MineCloudApi.PROFIEL_SET_POSITION, map, resultListener);
    }

    /**
     * 设置所在公司
     *
     * @param sessionId
     * @param corporation
     *
     */
    public void profileSetCorporation(String sessionId, String corporation, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);
        map.put("corporation", corporation);

        httpTool.httpLoadPost(MineCloudApi.PROFIEL_SET_CORPORATION, map, resultListener);
    }

    /**
     * 获取身份证详情
     *
     * @param sessionId
     * @param resultListener
     *
     */
    public void profileMyIdCard(String sessionId, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);

        // Only sessionId is sent. The card details come back through resultListener.
        httpTool.httpLoadPost(MineCloudApi.MY_IDCARD, map, resultListener);
    }

    /**
     * 上传身份证照片
     *
     * @param sessionId
     * @param img1
     * @param img2
     * @param img4
     *
     */
    public void profileSetMyIdCard(String sessionId, File img1, File img2, File img4, ResultListener resultListener) {
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId", sessionId);

        // Form keys do not follow the parameter names. img1 is sent as "img2", img2 as "img3", and
        // img4 as "img4". For example, passing only img1 produces one part named "img2". Null
        // files are left out.
        Map<String, File> fileMap = new HashMap<>(5);
        if (img1 != null) {
            fileMap.put("img2", img1);
        }
        if (img2 != null) {
            fileMap.put("img3", img2);
        }
        if (img4 != null) {
            fileMap.put("img4", img4);
        }

        httpTool.httpLoadFile(MineCloudApi.PROFIEL_SETMY_IDCARD, map, fileMap, resultListener);
    }

    //删除话题
    public void themeDelete(String sessionId,int topicId,ResultListener resultListener){

        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // topicId is sent as decimal text.
        map.put("topicId", String.valueOf(topicId));

        httpTool.httpLoadPost(MineCloudApi.THEME_DELETE, map,resultListener);
    }


    /**
     * 发送主题消息
     * @param themeType  0 图片 1 视频 2 语音 3 文字
     * @param video
     * @param srceenShot 视频的第一帧
     * @param voice      语音数据
     * @param article    存放在数据域中
     *                   imgList 图片数组 用多个索引的方式存储进去
     */

    public void themePost(String sessionId,
                          int themeType,
                          File video,
                          File srceenShot,
                          File voice,
                          String article,
                          List<File> imgList,
                          String content,
                          ResultListener resultListener){
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // The post type goes under the key "contentType". content is put in for every type, even
        // when it is null.
        map.put("contentType", String.valueOf(themeType));
        map.put("content", content);

        Map<String, File> fileMap = new HashMap<>(5);


        // A themeType outside 0 to 3 matches no case, so the post is sent with only sessionId,
        // contentType and content and no files.
        switch (themeType) {
            case 0://图片
                // The list's last entry is the screen's add-tile placeholder and is not sent.
                for(int i=1;i<imgList.size();i++){
                   // With an imgList of size 4, the loop runs for i = 1, 2 and 3 and sends get(0),
                   // get(1) and get(2) as img1, img2 and img3. A list of size 0 or 1 sends no
                   // images, and a null list throws NullPointerException at size().
                   fileMap.put("img"+i,imgList.get(i-1));
                }
                break;
            case 1://视频
                // Both entries are added even when the files are null, because a HashMap accepts
                // null values. Nothing here checks that a video was given.
                fileMap.put("video", video);
                fileMap.put("srceenShot", srceenShot);
                break;
            case 2://语音
                fileMap.put("voice",voice);
                break;
            case 3://文章
                // An article is text, so it goes into the string map rather than the file map.
                map.put("article",article);
                break;
        }

        httpTool.httpLoadFile(MineCloudApi.THEME_POST, map, fileMap,resultListener);
    }


    /**
     * Builds the same request as themePost, with the same switch on themeType, and adds an extra
     * "time" field. It posts to the same THEME_POST endpoint.
     */
    public void themePostT(String time,
                          String sessionId,
                          int themeType,
                          File video,
                          File srceenShot,
                          File voice,
                          String article,
                          List<File> imgList,
                          String content,
                          ResultListener resultListener){
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("time",time );
        map.put("content", content);
        map.put("contentType", String.valueOf(themeType));

        Map<String, File> fileMap = new HashMap<>(5);


        switch (themeType) {
            case 0://图片
                // Same numbering as in themePost: a list of size n sends its first n - 1 files as
                // img1 to img(n-1).
                for(int i=1;i<imgList.size();i++){
                    fileMap.put("img"+i,imgList.get(i-1));
                }
                break;
            case 1://视频
                fileMap.put("video", video);
                fileMap.put("srceenShot", srceenShot);
                break;
            case 2://语音
                fileMap.put("voice",voice);
                break;
            case 3://文章
                map.put("article",article);
                break;
        }

        httpTool.httpLoadFile(MineCloudApi.THEME_POST, map, fileMap,resultListener);
    }

    /**
     * 展示自己的话题
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param resultListener
     */
    public void themeShowMine(String sessionId,int pageSize,int pageNumber,ResultListener resultListener){
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // Zero counts as "not set", so pageSize 0 and pageNumber 0 are left out of the request
        // instead of being sent as "0".
        if(pageSize!=0){
            map.put("pageSize", String.valueOf(pageSize));
        }
        if(pageNumber != 0){
            map.put("pageNumber", String.valueOf(pageNumber));
        }
        httpTool.httpLoadPost(MineCloudApi.THEME_SHOW_MINE, map, resultListener);
    }

    /**
     * 展示他人的话题
     * @param sessionId
     * @param singleId
     * @param pageSize
     * @param pageNumber
     * @param resultListener
     */
    public void themeShowOthers(String sessionId, int singleId,int pageSize,int pageNumber,ResultListener resultListener){
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        if(pageSize!=0){
            map.put("pageSize", String.valueOf(pageSize));
        }
        if(pageNumber != 0){
            map.put("pageNumber", String.valueOf(pageNumber));
        }
        // The singleId argument is sent under the key "userId". The paging fields follow the same
        // zero-means-omit rule as themeShowMine.
        map.put("userId",String.valueOf(singleId));
        httpTool.httpLoadPost(MineCloudApi.THEME_SHOW_OHTER, map, resultListener);
    }

    /**
     * 话题详情
     * @param sessionId
     * @param topicId
     * @param resultListener
     */
    public void themeDetail(String sessionId,int topicId,ResultListener resultListener){
        checkSeesion(sessionId);

        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // Only sessionId and topicId are sent.
        map.put("topicId",String.valueOf(topicId));

        httpTool.httpLoadPost(MineCloudApi.THEME_SHOW_DETAIL, map, resultListener);
    }

    /**
     * 创建单身群
     * @param sessionId
     * @param resultListener
     */
    public void singleGroupCreate(String sessionId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // Only the session identifies the caller. No group data is sent.
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_CREATE, map, resultListener);
    }

    /**
     * 单身群邀请部分
     * @param sessionId
     * @param id
     * @param joinText
     * @param resultListener
     */
    public void singleGroupInvite(String sessionId,String id,String joinText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("id", id);
        // joinText is optional and is left out when null. id is put in as given.
        if(joinText!=null) {
            map.put("joinText", joinText);
        }
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_INVITE, map, resultListener);
    }

    /**
     * 单身群踢出
     * @param sessionId
     * @param userId
     * @param resultListener
     */
    public void singleGroupRemove(String sessionId,int userId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // userId is sent as decimal text and names the member to remove.
        map.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_REMOVE, map, resultListener);
    }

    /**
     * 加入单身群
     * @param sessionId
     * @param meipoId
     * @param joinText
     * @param resultListener
     */
    public void singleGroupJoin(String sessionId,int meipoId,String joinText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("meipoId", String.valueOf(meipoId));
        // joinText is left out when null, so a join can be sent without a message.
        if(joinText != null){
            map.put("joinText", joinText);
        }
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_JOIN, map, resultListener);
    }

    /**
     * 退出单身群
     * @param sessionId
     * @param meipoId
     * @param joinText
     * @param resultListener
     */
    public void singleGroupQuit(String sessionId,int meipoId,String joinText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // Only sessionId and meipoId are put in the map.
        map.put("meipoId", String.valueOf(meipoId));
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_QUIT, map, resultListener);
    }

    /**
     * 获取当前的单身群列表
     * @param sessionId
     * @param resultListener
     */
    public void singleGroupMine(String sessionId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MINE, map, resultListener);
    }

    /**
     * 获取对应人的单身群列表
     * @param userId
     * @param resultListener
     */
    public void singleGroupList(int userId,ResultListener resultListener){
        Map<String, String> map = new HashMap<>(2);
        // Sends no session, only userId, to the same SINGLE_GROUP_MINE endpoint that
        // singleGroupMine calls with a session. The server tells the two apart by which key is
        // present.
        map.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MINE, map, resultListener);
    }


    /**
     * 消息列表
     * @param sessionId
     * @param resultListener
     */
    public void singleGroupMessage(String sessionId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MESSAGE, map, resultListener);
    }

    /**
     * 编辑消息列表-单身群
     * @param sessionId
     * @param meipoId
     * @param start
     * @param refuseText
     * @param resultListener
     */
    public void singleGroupEditSingleMan(String sessionId,int meipoId,int start,String refuseText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("meipoId",String.valueOf(meipoId));
        // start is sent as decimal text. refuseText below is added only when not null.
        map.put("start",String.valueOf(start));
        if(refuseText != null){
            map.put("refuseText",refuseText);
        }
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MESSAGE_EDIT_SINGLEMAN, map, resultListener);
    }


    /**
     * 编辑消息列表-对象：美婆
     * @param sessionId
     * @param start
     * @param refuseText
     * @param resultListener
     */
    public void singleGroupEditMatchmaker(String sessionId,int byAccount,int start,String refuseText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // The target is sent under the key "byAccount", not "meipoId" as in
        // singleGroupEditSingleMan. The start and refuseText handling is the same.
        map.put("byAccount",String.valueOf(byAccount));
        map.put("start",String.valueOf(start));
        if(refuseText != null){
            map.put("refuseText",refuseText);
        }
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MESSAGE_EDIT_MATCHMAKER, map, resultListener);
    }

    /**
     * 拒绝添加
     * @param sessionId
     * @param resultListener
     */
    public void singleGroupMessageReject(String sessionId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // Only sessionId is sent. No target id goes with the reject.
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_MESSAGE_REJECT, map, resultListener);
    }

    /**
     * 用户单身群成员
     * @param sessionId
     * @param id
     * @param resultListener
     */
    public void singleGroupUserExist(String sessionId,int id,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // Uses the same endpoint constant as searchUserExist, but through httpLoadPost.
        map.put("id",String.valueOf(id));
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_USER_EXIST, map, resultListener);
    }

    /**
     * 修改备注
     * @param sessionId
     * @param id
     * @param remark
     * @param resultListener
     */
    public void singleGroupUserRemark(String sessionId,long id,String remark ,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        map.put("id",String.valueOf(id));
        // String.valueOf on a null remark yields the text "null", so a null remark is sent as that
        // four-letter word, not left out. id is a long and is sent as decimal text.
        map.put("remark",String.valueOf(remark));
        httpTool.httpLoadPost(MineCloudApi.SINGLE_GROUP_USER_REMARK, map, resultListener);
    }




    /**
     * 获取亲友详情
     * @param id
     * @param resultListener
     */
    public void relativesDetail(String id,ResultListener resultListener){
        Map<String, String> map = new HashMap<>(2);
        // No session is sent. id is passed through as given.
        map.put("id",id);
        httpTool.httpLoadPost(MineCloudApi.RELATIVES_DETAIL, map, resultListener);
    }

    /**
     * 编辑亲友
     * @param id
     * @param avatar
     * @param name
     * @param relation
     * @param occupation
     * @param resultListener
     */
    public void relativesEdit(String sessionId,String id,File avatar,String name,String relation,String occupation,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);

        Map<String, File> fileMap = new HashMap<>(3);
        map.put("sessionId",sessionId );
        map.put("id",id);
        map.put("name",name);
        map.put("relation",relation);
        map.put("occupation",occupation);
        // The avatar is optional. Without it the multipart request carries only the five text
        // fields.
        if(avatar != null){
            fileMap.put("avatar",avatar);
        }

        httpTool.httpLoadFile(MineCloudApi.RELATIVES_EDIT, map, fileMap,resultListener);
    }


    /**
     * 删除亲友信息
     * @param sessionId
     * @param id
     * @param resultListener
     */

    public void relativesDelete(String sessionId,String id,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // id is passed as a String with no null check.
        map.put("id", id);

        httpTool.httpLoadPost(MineCloudApi.RELATIVES_DELETE, map, resultListener);
    }

    /**
     * 添加亲友信息
     * @param sessionId
     * @param id
     * @param avatar
     * @param name
     * @param relation
     * @param occupation
     * @param resultListener
     */
    public void relativesAdd(String sessionId,String id,File avatar,String name,String relation,String occupation,ResultListener resultListener){
        // As in getUserProfile, checkSessionIdNull is acted on directly. A true result returns
        // with no request and no callback. The id field is sent on add as well.
        if(checkSessionIdNull(sessionId)){return;}
        Map<String, String> map = new HashMap<>(7);
        Map<String, File> fileMap = new HashMap<>(3);
        map.put("sessionId",sessionId );
        map.put("id",id);
        map.put("name",name);
        map.put("relation",relation);
        map.put("occupation",occupation);
        if(avatar != null){
            fileMap.put("avatar",avatar);
        }

        httpTool.httpLoadFile(MineCloudApi.RELATIVES_ADD, map, fileMap,resultListener);
    }

    /**
     * 获取美婆列表
     * @param id
     * @param resultListener
     */
    public void matchmakerList(String id,ResultListener resultListener){
        Map<String, String> map = new HashMap<>(3);
        // No session is sent. Only id goes out.
        map.put("id",id);
        httpTool.httpLoadPost(MineCloudApi.MATCHMAKERS_LIST, map, resultListener);
    }

    /**
     * 获取对应人员的亲友列表
     * @param sessionId
     * @param id
     * @param resultListener
     */
    public void relativesList(String sessionId,String id,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId",sessionId );
        // Both sessionId and the target id are sent.
        map.put("id",id);
        httpTool.httpLoadPost(MineCloudApi.RELATIVES_LIST, map, resultListener);
    }

    /**
     * 退出圈子聊天活动
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupExit(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(2);
        map.put("sessionId",sessionId );
        // groupId is sent as decimal text.
        map.put("groupId", String.valueOf(groupId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_EXIT, map, resultListener);
    }

    /**
     * 邀请朋友加入圈子
     * @param sessionId
     * @param groupId
     * @param ids
     * @param remark
     * @param resultListener
     */
    public void groupInvite(String sessionId,int groupId,String ids ,String remark,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // ids is passed as one string exactly as the caller built it. remark below is added only
        // when not null.
        map.put("ids",ids);
        if(remark!=null){
            map.put("remark",remark);
        }

        httpTool.httpLoadPost(MineCloudApi.GROUP_INVITE, map, resultListener);
    }


    /**
     * Creates a group through a multipart request. name and ids are always put in, and image is
     * attached only when it is not null.
     */
    public void groupCreate(String sessionId, String name, String ids, File image, ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);

        Map<String, File> fileMap = new HashMap<>(3);
        map.put("sessionId",sessionId );
        map.put("name",name);
        map.put("ids",ids);

        if(image != null){
            fileMap.put("image",image);
        }

        httpTool.httpLoadFile(MineCloudApi.GROUP_CREATE, map, fileMap,resultListener);
    }

    /**
     * 查询圈子列表
     * @param sessionId
     * @param keyword
     * @param resultListener
     */
    public void groupList(String sessionId,String keyword,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // A null keyword is left out, while an empty string is still sent as an empty value.
        if(keyword!=null){
            map.put("keyword",keyword);
        }
        httpTool.httpLoadPost(MineCloudApi.GROUP_LIST, map, resultListener);
    }


    //搜索圈子成员
    public void groupMeberSearch(String sessionId, Long groupId, String keyword, ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // groupId is a boxed Long, so a null id becomes the text "null" through
        // String.valueOf(Object) instead of failing.
        map.put("groupId",String.valueOf(groupId));
        if(keyword!=null){
            map.put("keyword",keyword);
        }
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_SEARCH, map, resultListener);
    }

    /**
     * 加入圈子聊天，inviteText为可选字段
     * @param sessionId
     * @param groupId
     * @param inviteText
     * @param resultListener
     */
    public void groupJoin(String sessionId,int groupId,String inviteText,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // inviteText is optional and is left out when null.
        if(inviteText!=null){
            map.put("inviteText",inviteText);
        }
        httpTool.httpLoadPost(MineCloudApi.GROUP_JOIN, map, resultListener);
    }

    /**
     * 判断是否在该群中
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupIsIn(String sessionId,int groupId ,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Only sessionId and groupId are sent. The answer arrives through resultListener.
        httpTool.httpLoadPost(MineCloudApi.GROUP_ISINGROUP, map, resultListener);
    }

    /**
     * 群消息编辑-成员
     * @param sessionId
     * @param start
     * @param noticeId
     * @param resultListener
     */
    public void groupMessageEdit(String sessionId,int start,int noticeId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("start",String.valueOf(start));
        // start and noticeId are both sent as decimal text.
        map.put("noticeId",String.valueOf(noticeId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MESSAGE_EDIT, map, resultListener);
    }

    /**
     * 搜索美婆
     * @param sessionId
     * @param input
     * @param resultListener
     */
    public void collectionMatchmakers(String sessionId,String input,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // input is put in without a null check, unlike keyword in groupList.
        map.put("input",input);
        httpTool.httpLoadPost(MineCloudApi.COLLECTION_MATCHMAKERS, map, resultListener);
    }

    /**
     * 圈主 踢用户出圈
     * @param sessionId
     * @param groupId
     * @param ids
     * @param resultListener
     */
    public void groupMeberRemove(String sessionId,int groupId,String ids ,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // ids is passed as one caller-built string, alongside groupId as decimal text.
        map.put("ids",ids);
        map.put("groupId",String.valueOf(groupId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_REMOVE, map, resultListener);
    }

    //解散群
    public void groupDismiss(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Only sessionId and groupId are sent.
        httpTool.httpLoadPost(MineCloudApi.GROUP_DISMISS, map, resultListener);
    }

    /**
     * 获取二十个群成员
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupMeberGet20(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Sends just sessionId and groupId. The method name and endpoint constant refer to twenty
        // members, but no count is sent from here.
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_GET20, map, resultListener);
    }

    /**
     * 获取用户圈子列表
     * @param sessionId
     * @param resultListener
     */
    public void groupMine(String sessionId,String keyword,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // keyword is optional and is left out when null.
        if(keyword!=null){
            map.put("keyword",keyword);
        }
        httpTool.httpLoadPost(MineCloudApi.GROUP_MINE, map, resultListener);
    }

    /**
     * 统计对应圈子成员个数
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupMeberCount(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Only sessionId and groupId are sent.
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_COUNT, map, resultListener);
    }

    /**
     * 群成员详情
     * @param sessionId
     * @param userId
     * @param resultListener
     */
    public void groupMeberDetail(String sessionId,int userId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // userId is sent as decimal text.
        map.put("userId",String.valueOf(userId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_DETAIL, map, resultListener);
    }

    /**
     * 扫一扫加群
     * @param sessionId
     * @param accountId
     * @param groupId
     * @param resultListener
     */
    public void groupQrcodeJoin(String sessionId,int accountId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("accountId",String.valueOf(accountId));
        // accountId and groupId are both sent as decimal text.
        map.put("groupId",String.valueOf(groupId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_QRCODE_JOIN, map, resultListener);
    }

    /**
     * 查看二维码
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupQrcodeDetail(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Only sessionId and groupId are sent.
        httpTool.httpLoadPost(MineCloudApi.GROUP_QRCODE_Detail, map, resultListener);
    }

    /**
     * 圈主编辑群信息
     * @param sessionId
     * @param groupId
     * @param name
     * @param notice
     * @param image
     * @param resultListener
     */
    public void groupEdit(String sessionId, int groupId, String name, String notice, File image, ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        Map<String, File> fileMap = new HashMap<>(5);

        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));

        // name, notice and image are each optional. Only the ones that are not null are sent, so a
        // caller can change one of them while groupId picks the group.
        if(name != null){
            map.put("name",name);
        }
        if(notice != null){
            map.put("notice",notice);
        }

        if(image != null) {
            fileMap.put("image", image);
        }

        httpTool.httpLoadFile(MineCloudApi.GROUP_EDIT, map, fileMap,resultListener);

    }

    /**
     * 获取群成员信息
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupMeberAll(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_ALL, map, resultListener);
    }

    /**
     * 二维码获取接口
     * @param sessionId
     * @param groupId
     * @param imagePath
     * @param resultListener
     */
    public void groupQrcodeGet(String sessionId,int groupId,File imagePath,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        Map<String, File> fileMap = new HashMap<>(5);

        map.put("sessionId",sessionId );
        // groupId is sent as decimal text alongside sessionId.
        map.put("groupId",String.valueOf(groupId));
        fileMap.put("imagePath",imagePath);

        httpTool.httpLoadPost(MineCloudApi.GROUP_QRCODE_GET, map, resultListener);
    }

    /**
     * 圈主 群消息编辑-成员
     * @param sessionId
     * @param start
     * @param noticeId
     * @param resultListener
     */
    public void groupMessageHostEdit(String sessionId,int start,int noticeId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("start",String.valueOf(start));
        map.put("noticeId",String.valueOf(noticeId));
        // The start argument is sent under the key "start" here, while groupMessageHostEditOther
        // sends the same argument under "state".
        httpTool.httpLoadPost(MineCloudApi.GROUP_MESSAGE_HOST_EDIT, map, resultListener);
    }


    /**
     * 圈主 or其他人 编辑-成员
     * @param sessionId
     * @param start
     * @param noticeId
     * @param resultListener
     */
    public void groupMessageHostEditOther(String sessionId,int start,int noticeId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // The start parameter goes out under the key "state".
        map.put("state",String.valueOf(start));
        map.put("noticeId",String.valueOf(noticeId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MESSAGE_HOST_EDIT_OTHER, map, resultListener);
    }


    /**
     * 获取圈子管理员
     * @param sessionId
     * @param userId
     * @param resultListener
     */
    public void groupMeberMatchmakers(String sessionId,int userId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        // userId is sent as decimal text.
        map.put("userId",String.valueOf(userId));
        httpTool.httpLoadPost(MineCloudApi.GROUP_MEBER_MATCHMAKERS, map, resultListener);
    }

    /**
     * 获取群详情
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void groupDetail(String sessionId,int groupId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("groupId",String.valueOf(groupId));
        // Only sessionId and groupId are sent.
        httpTool.httpLoadPost(MineCloudApi.GROUP_DETAIL, map, resultListener);
    }

    /**
     * Posts sessionId and id, with id as decimal text, to the GROUP_COMMON endpoint.
     */
    public void groupComom(String sessionId,int id,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        map.put("sessionId",sessionId );
        map.put("id",String.valueOf(id));
        httpTool.httpLoadPost(MineCloudApi.GROUP_COMMON, map, resultListener);
    }

    /**
     * Sends only sessionId to fetch system messages.
     */
    public void getSystemMessage(String sessionId,ResultListener resultListener){
       checkSeesion(sessionId);
       Map<String, String> map = new HashMap<>(2);
       map.put("sessionId",sessionId );
       httpTool.httpLoadPost(MineCloudApi.SYSTEM_MEASSAGE_GET, map, resultListener);
    }


    //意见反馈
    public void SettingFeddback(String sessionId,String content,String contact,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);

        map.put("sessionId",sessionId );
        // content and contact are put in without null checks.
        map.put("content",content);
        map.put("contact",contact);
        httpTool.httpLoadPost(MineCloudApi.SETTING_FEEDBACK, map, resultListener);
    }

    //投诉

    public void SettingComplain(String sessionId,int byId,int reasonType,List<File> imgList, String content,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(5);
        Map<String, File> fileMap = new HashMap<>(10);

        map.put("sessionId",sessionId );
        map.put("byId",String.valueOf(byId));
        map.put("reasonType",String.valueOf(reasonType));
        map.put("content",content);

        // This loop runs up to and including size(), so every file is sent. For example, two files
        // become img1 = get(0) and img2 = get(1). An empty list sends none, and a null list throws
        // NullPointerException.
        for(int i=1;i<=imgList.size();i++){
            fileMap.put("img"+i,imgList.get(i-1));
        }

        httpTool.httpLoadFile(MineCloudApi.SETTING_COMPLAIN, map, fileMap,resultListener);
    }


    /**
     * 获取描述信息
     * @param id
     * @param resultListener
     */
    public void getAppText(int id,ResultListener resultListener){
        Map<String, String> map = new HashMap<>(3);
        // No session is sent. id is sent as decimal text.
        map.put("id", String.valueOf(id));
        httpTool.httpLoadPost(MineCloudApi.APP_TEXT, map, resultListener);
    }



    /**
     * 获取收藏列表
     * @param sessionId sessionId
     * @param type 0 所有收藏
     * @param resultListener
     */
    public void getCollectionList(String sessionId,int type,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // type 0 is left out of the request rather than sent as "0". The doc comment says 0 means
        // all collections.
        if(type !=0){
            map.put("type",String.valueOf(type));
        }
        httpTool.httpLoadPost(MineCloudApi.COLLECTION_LIST, map, resultListener);
    }

    /**
     * 获取所有的收藏列表
     * @param sessionId
     * @param type
     * @param resultListener
     */
    public void getCollectionListAll(String sessionId,int type,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // pageSize is fixed at "9999" so that a single request returns the whole list. type
        // follows the same zero-means-omit rule as getCollectionList.
        map.put("pageSize", "9999");
        if(type !=0){
            map.put("type",String.valueOf(type));
        }
        httpTool.httpLoadPost(MineCloudApi.COLLECTION_LIST, map, resultListener);
    }

    /**
     * 删除屏蔽
     * @param sessionId
     * @param byAccountId
     */
    public void blackDelete(String sessionId,int byAccountId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // byAccountId is sent as decimal text. The other block-list methods below use the same
        // two-key shape.
        map.put("byAccountId", String.valueOf(byAccountId));
        httpTool.httpLoadPost(MineCloudApi.BLACK_DELETE, map, resultListener);
    }

    public void blackIS(String sessionId,int byAccountId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // Same form as blackDelete, sent to the BLACK_IS endpoint.
        map.put("byAccountId", String.valueOf(byAccountId));
        httpTool.httpLoadPost(MineCloudApi.BLACK_IS, map, resultListener);
    }

    /**
     * 屏蔽用户
     * @param sessionId
     * @param byAccountId
     * @param resultListener
     */
    public void blackSave(String sessionId,int byAccountId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // Same form as blackDelete, sent to the BLACK_SAVA endpoint.
        map.put("byAccountId", String.valueOf(byAccountId));
        httpTool.httpLoadPost(MineCloudApi.BLACK_SAVA, map, resultListener);
    }

    /**
     * 获取屏蔽用户的列表
     * @param sessionId
     * @param resultListener
     */
    public void blackList(String sessionId,ResultListener resultListener){
        checkSeesion(sessionId);
        Map<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        // Only sessionId is sent.
        httpTool.httpLoadPost(MineCloudApi.BLACK_LIST, map, resultListener);
    }

    /**
     * Calls checkSessionIdNull and returns whatever it reports, because the method is void.
     * Callers therefore always carry on and send their request. Only getUserProfile and
     * relativesAdd stop early, and they do it with their own checkSessionIdNull test.
     */
    void checkSeesion(String sessionId){
        if(checkSessionIdNull(sessionId)){return;}
    }


}
