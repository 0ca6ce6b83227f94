/*
 * Forwards screen actions to the HTTP layer and hands the server replies back through callbacks.
 * Each public method looks up HttpCenter with getContext(), calls the same-named request on
 * getDiscoverTool(), and adds the session id from XPBaseUtil where the request takes one. It also
 * builds a result listener. That listener's normal() passes the reply to the caller's
 * RequestCallBack.success(), and skips the call when the callback is null. Most methods pass the
 * whole JSONObject, while the profileSet* setters pass only the "data" field as a string. A few
 * methods also override error(), so failures reach success() too. All methods return void, so
 * results arrive only through the callback, and no method depends on another having been called
 * first.
 */
package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleCodeResultListener;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingCodeResultListener;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.DialogUtil;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Every request here relies on the inherited getContext(), getSessionId() and getSessionIdText()
 * rather than on any state of its own, so one instance can serve any number of calls in any order.
 */
public class DiscoverAndMineUtil extends XPBaseUtil {

    /**
     * The Context goes only to the superclass. Each method then calls getContext() both to reach
     * the HttpCenter instance and to build its listener, so the context given here should stay
     * usable for as long as the instance issues requests.
     */
    public DiscoverAndMineUtil(Context context) {
        super(context);
    }

    private DialogUtil dialogUtil;

    /**
     * 搜索用户=========================================================================================================
     *
     * @param content   注册昵称
     * @param ageMin    年龄下限
     * @param ageMax    年龄上限
     * @param heightMin 身高下限
     * @param heightMax 身高上限
     * @param xueLi     学历
     * @param provinId
     * @param start     页码
     * @param sessionId
     * @param requestCallBack
     */
    public void searchUser(String content, String ageMin, String ageMax, String heightMin, String heightMax, String xueLi, String provinId, int start, String sessionId, final RequestCallBack requestCallBack) {
        // Unlike most methods here, the session id is a parameter rather than coming from
        // getSessionId(), so the caller decides which session the search runs under. The range
        // filters are Strings and are forwarded without parsing, so a value such as "18" or an
        // empty string reaches the server exactly as given. start is the page number, so each
        // further page needs its own call with a new value.
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchUser(content, ageMin, ageMax, heightMin, heightMax, xueLi, provinId, start, sessionId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                // A null callback makes the call fire-and-forget: the request is still sent, but
                // the reply is dropped at this check instead of causing a NullPointerException.
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 搜索用户详情=========================================================================================================
     *
     * @param AccountId
     * @param requestCallBack
     */
    public void searchUserDetail(String AccountId, final RequestCallBack requestCallBack) {
        // The session id comes before AccountId in the argument list. The whole JSON reply, not
        // just a data field, goes to the callback, so callers parse the detail fields themselves.
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchUserDetail(getSessionId(), AccountId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 用户是否被搜藏=========================================================================================================
     *
     * @param AccountId 我搜藏的对方的id
     * @param requestCallBack
     */
    public void searchUserIsCollection(int AccountId, final RequestCallBack requestCallBack) {
        // Uses NoLoadingErrorResultListener instead of the LoadingErrorResultListener that most
        // requests here use, and overrides error() as well as normal().
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchUserIsCollection(getSessionId(), AccountId, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            // error() forwards to success() too, so a failed check still reaches the caller. Both
            // outcomes arrive through the same method, so the caller must read the response itself
            // to tell a collected state from a server error.
            @Override
            public void error(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 用户搜藏列表=========================================================================================================
     *
     * @param accountId       对方的id
     * @param index
     * @param requestCallBack
     */
    public void searchUserCollection(long accountId, int index, final RequestCallBack requestCallBack) {
        // accountId is a long here, while the neighbouring lookups take int ids. index is
        // forwarded unchanged for paging, and the session id goes first.
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchUserCollection(getSessionId(), accountId, index, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 查看用户是否存在=========================================================================================================
     *
     * @param byAccountId
     * @param requestCallBack
     */
    public void searchUserExist(int byAccountId, final RequestCallBack requestCallBack) {
        // Only normal() is overridden, so this class invokes the callback only for replies the
        // listener treats as normal. A caller waiting on a failed lookup gets no call from here.
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchUserExist(getSessionId(), byAccountId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 用户搜藏红娘=========================================================================================================
     *
     * @param start
     * @param nick            注册昵称
     * @param requestCallBack
     */
    public void searchMatchkerCollection(int start, String nick, final RequestCallBack requestCallBack) {
        // nick is sent as the search term right after the session id. Only these two values and
        // the listener reach the discover tool.
        HttpCenter.getInstance(getContext()).getDiscoverTool().searchMatchkerCollection(getSessionId(), nick, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 省份列表=========================================================================================================
     *
     * @param requestCallBack
     */
    public void getProvinceList(final RequestCallBack requestCallBack) {
        // The request carries no session id, only the listener, so it does not depend on
        // getSessionId() returning anything.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getProvinceList(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 获取城市列表=========================================================================================================
     *
     * @param provinceId      省份id
     * @param requestCallBack
     */
    public void getCityList(String provinceId, final RequestCallBack requestCallBack) {
        // provinceId is a String here, while profileSetLocation takes province and city ids as
        // int. Callers that pass an id from one to the other must convert the type themselves.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getCityList(provinceId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 主页信息=========================================================================================================
     *
     * @param requestCallBack
     */
    public void getUserProfile(final RequestCallBack requestCallBack) {
        // There is no account id parameter, so through this method only the profile tied to the
        // current session id can be loaded. The full reply goes to the callback.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getUserProfile(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 修改资料=========================================================================================================
     */
    public void editUserProfile(File avatar, String nick, String id, String province, String city, String starTime, File img1, int height, String educational, String profession, String marriage, File img2, File img3, final RequestCallBack requestCallBack) {
        // Sends every profile field in one request, together with four Files: avatar, img1, img2
        // and img3. Many neighbouring parameters share a type, so swapping, say, profession and
        // marriage still compiles and sends the wrong data; keep the order matched to the tool's
        // method. Inside normal(), the name id means the listener's int id, not this method's
        // String id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().editUserProfile(getSessionId(), avatar, nick, id, province, city, starTime, img1, height, educational, profession, marriage, img2, img3, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 用户上传头像=========================================================================================================
     *
     * @param File
     * @param requestCallBack
     */
    public void profileSetAvatar(File File, final RequestCallBack requestCallBack) {
        // A single file upload sent with the session id. On success the callback receives
        // response.optString("data") instead of the JSONObject, so callers must expect a String.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetAvatar(getSessionId(), File, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    // optString returns the text form of the data value, or an empty string when
                    // the key is missing. For a reply like {"data":"a.jpg"} the callback gets
                    // "a.jpg"; without a data key it gets "", and it never gets null from this
                    // path.
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户修稿昵称=========================================================================================================
     *
     * @param nick            注册昵称
     * @param requestCallBack
     */
    public void profileSetNick(String nick, final RequestCallBack requestCallBack) {
        // Like every profileSet* setter from here down to profileSetCorporation, this one reduces
        // the reply to its data string before the callback sees it.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetNick(getSessionId(), nick, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户修改性别=========================================================================================================
     *
     * @param sex             性别
     * @param requestCallBack
     */
    public void profileSetSex(int sex, final RequestCallBack requestCallBack) {
        // sex is an int forwarded without a range check, so any value the caller passes, including
        // 0 or a negative number, reaches the server.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetSex(getSessionId(), sex, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户设置家乡坐标=========================================================================================================
     *
     * @param ShengId
     * @param ShiId
     * @param requestCallBack
     */
    public void profileSetLocation(int ShengId, int ShiId, final RequestCallBack requestCallBack) {
        // The two ids go in one request in ShengId, ShiId order. Both are int, so passing them
        // reversed still compiles and would send the city as the province.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetLocation(getSessionId(), ShengId, ShiId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /***
     * 现居地实现省市选中
     *
     * @param sheng
     * @param shi
     * @param qu
     */
    public void profileSetAmapLocation(String sheng, String shi, int qu, final RequestCallBack requestCallBack) {
        // Unlike profileSetLocation, province and city arrive here as Strings and the district qu
        // as an int. All three are forwarded in that order after the session id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetAmapLocation(getSessionId(), sheng, shi, qu, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户设置出生年月=========================================================================================================
     *
     * @param birth           出生年月
     * @param requestCallBack
     */
    public void profileSetBorn(String birth, final RequestCallBack requestCallBack) {
        // birth is passed as a String with no format check, so whatever format the caller builds
        // is exactly what the server receives.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetBorn(getSessionId(), birth, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户上传本人全景=========================================================================================================
     *
     * @param File
     * @param requestCallBack
     */
    public void profileSetFullPhoto(File File, final RequestCallBack requestCallBack) {
        // Same shape as profileSetAvatar: one File plus the session id, answered with the data
        // string rather than the whole reply.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetFullPhoto(getSessionId(), File, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户上传身高=========================================================================================================
     *
     * @param height          身高
     * @param requestCallBack
     */
    public void profileSetHeight(int height, final RequestCallBack requestCallBack) {
        // height is an int forwarded without bounds, so a value such as 0 or -5 is still sent;
        // validation, if any, must happen before this call.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetHeight(getSessionId(), height, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户修稿学历=========================================================================================================
     *
     * @param education       学历
     * @param requestCallBack
     */
    public void profileSetEducation(String education, final RequestCallBack requestCallBack) {
        // education is free text here and is not checked against any list of allowed values before
        // it is sent.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetEducation(getSessionId(), education, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户设置职业信息=========================================================================================================
     *
     * @param occupation      职业
     * @param requestCallBack
     */
    public void profileSetOccupation(String occupation, final RequestCallBack requestCallBack) {
        // The occupation text is forwarded unchanged; an empty string is sent as it is rather than
        // being rejected here.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetOccupation(getSessionId(), occupation, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户择偶要求=========================================================================================================
     *
     * @param Require         择偶要求
     * @param requestCallBack
     */
    public void profileSetRequire(String Require, final RequestCallBack requestCallBack) {
        // The requirement text travels as a single String field, so any structure in it must be
        // built by the caller.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetRequire(getSessionId(), Require, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 用户修改年龄
     *
     * @param age             年龄
     * @param requestCallBack
     */
    public void profileSetAge(String age, final RequestCallBack requestCallBack) {
        // age is a String, although profileSetHeight takes an int, so callers must format the
        // number themselves before calling.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetAge(getSessionId(), age, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }


    /**
     * 用户设置职位
     *
     * @param position        职位
     * @param requestCallBack
     */
    public void profileSetPosition(String position, final RequestCallBack requestCallBack) {
        // Works like profileSetOccupation: the session id plus one text field, with only the data
        // string handed back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetPosition(getSessionId(), position, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 公司
     *
     * @param corporation
     * @param requestCallBack
     */
    public void profileSetCorporation(String corporation, final RequestCallBack requestCallBack) {
        // Last of the data-string setters. The methods below go back to passing the whole
        // JSONObject to the callback.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetCorporation(getSessionId(), corporation, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response.optString("data"));
                }
            }
        });
    }

    /**
     * 获取用户身份证信息=========================================================================================================
     *
     * @param requestCallBack
     */
    public void profileMyIdCard(final RequestCallBack requestCallBack) {
        // Unlike the setters above, the whole JSONObject is handed to the callback, and only the
        // session id identifies whose card is read.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileMyIdCard(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 设置用户身份证信息
     *
     * @param firstImage
     * @param secondImage
     * @param thirdImage
     * @param requestCallBack
     */
    public void profileSetMyIdCard(File firstImage, File secondImage, File thirdImage, final RequestCallBack requestCallBack) {
        // The three image Files go in one request in first, second, third order after the session
        // id, and the full reply comes back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetMyIdCard(getSessionId(), firstImage, secondImage, thirdImage, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 删除话题
     */
    public void themeDelete(int topicId, final RequestCallBack requestCallBack) {
        // topicId is sent with the session id, so the deletion runs under the current session; the
        // reply returns whole.
        HttpCenter.getInstance(getContext()).getDiscoverTool().themeDelete(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 设置用户话题=========================================================================================================
     *
     * @param requestCallBack
     */
    public void themePost(int themeType, File videoFile, File videoPath, File aacPath, String filePathColorspaceInfo, List<File> imagePath, String Content, final RequestCallBack requestCallBack) {
        // All media arguments are forwarded untouched. This method does not check that the Files
        // filled in agree with themeType, so the caller must supply the combination the chosen
        // type needs.
        HttpCenter.getInstance(getContext()).getDiscoverTool().themePost(getSessionId(), themeType, videoFile, videoPath, aacPath, filePathColorspaceInfo, imagePath, Content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
    /**
     * Same as themePost but with a title. In the underlying call titleText comes before the
     * session id, while every other argument keeps themePost's order, so the two tool methods are
     * not interchangeable.
     */
    public void themePostT(String titleText,int themeType, File videoFile, File videoPath, File aacPath, String filePathColorspaceInfo, List<File> imagePath, String Content, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getDiscoverTool().themePostT( titleText, getSessionId(), themeType, videoFile, videoPath, aacPath, filePathColorspaceInfo, imagePath, Content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 获取自己发布的话题=========================================================================================================
     *
     * @param index
     * @param requestCallBack
     */
    public void themeShowMine(int index, int position, final RequestCallBack requestCallBack) {
        // index and position are both ints and are forwarded in that order after the session id.
        // The reply is returned whole for the caller to page through.
        HttpCenter.getInstance(getContext()).getDiscoverTool().themeShowMine(getSessionId(), index, position, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 获取他人发布的话题
     *
     * @param singleId
     * @param index
     * @param position
     * @param requestCallBack
     */
    public void themeShowOthers(int singleId, int index, int position, final RequestCallBack requestCallBack) {
        // Adds singleId ahead of index and position. All three are ints, so their order must match
        // the tool's signature because the compiler cannot catch a swap.
        HttpCenter.getInstance(getContext()).getDiscoverTool().themeShowOthers(getSessionId(), singleId, index, position, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 话题详情
     * @param topicId
     * @param requestCallBack
     */
    public void themeDetail(int topicId, final RequestCallBack requestCallBack) {
        // A detail lookup by topicId, sent together with the session id. The full JSON reply goes
        // to the callback.
        HttpCenter.getInstance(getContext()).getDiscoverTool().themeDetail(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 单读美婆开启=========================================================================================================
     *
     * @param requestCallBack
     */
    public void singleGroupCreate(final RequestCallBack requestCallBack) {
        // Takes no arguments beyond the callback, so the only identifying value sent is the
        // session id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupCreate(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 邀请单身男
     * @param mustCaption 验证信息
     * @param requestCallBack
     */
    public void singleGroupInvite(String singleMenIds, String mustCaption, final RequestCallBack requestCallBack) {
        // singleMenIds is one String, so several ids must already be joined by the caller before
        // this call. mustCaption is forwarded with them unchanged.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupInvite(getSessionId(), singleMenIds, mustCaption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 单读美婆离开=========================================================================================================
     *
     * @param floorMasterId
     * @param requestCallBack
     */
    public void singleGroupRemove(int floorMasterId, final RequestCallBack requestCallBack) {
        // floorMasterId selects the floor; only it and the session id are sent.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupRemove(getSessionId(), floorMasterId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 美婆主动申请加入楼层
     */
    public void singleGroupJoin(int floorMasterId, String caption, final RequestCallBack requestCallBack) {
        // caption travels with the join request and is not checked for null or emptiness here.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupJoin(getSessionId(), floorMasterId, caption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
    /***
     * 美婆退出楼层
     */
    public void singleGroupQuit(int floorMasterId, String caption, final RequestCallBack requestCallBack) {
        // Mirrors singleGroupJoin with the same three values in the same order: session id,
        // floorMasterId and caption.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupQuit(getSessionId(), floorMasterId, caption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 楼层列表=========================================================================================================
     *
     * @param requestCallBack
     */
    public void singleGroupMine(final RequestCallBack requestCallBack) {
        // Has no id argument, so the only key sent is the session id; the list comes back as the
        // full reply.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupMine(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 列表=========================================================================================================
     *
     * @param floorMasterId   该楼层的楼主id
     * @param requestCallBack
     */
    public void singleGroupList(int floorMasterId, final RequestCallBack requestCallBack) {
        // No session id is sent here, only floorMasterId, unlike most of the other singleGroup*
        // calls.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupList(floorMasterId,  new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 显示单读美婆的申请信息======================================================================================================= ====
     *
     * @param requestCallBack
     */
    public void singleGroupMessage(final RequestCallBack requestCallBack) {
        // Only the session id is sent, and the whole reply containing the applications is passed
        // back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupMessage(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 同意/拒绝  单读美婆请求=========================================================================================================
     *
     * @param floorId         要同意或者拒绝的楼层ID
     * @param state
     * @param requestCallBack
     */
    public void singleGroupEditSingleMan(int floorId, int state, String caption, final RequestCallBack requestCallBack) {
        // floorId, state and caption follow the session id in that order. state is an int with no
        // range check, so any value the caller picks is sent.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupEditSingleMan(getSessionId(), floorId, state, caption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 处理楼层邀请
     */
    public void singleGroupEditMatchmaker(int byAccount, int flag, String caption, final RequestCallBack requestCallBack) {
        // Same shape as singleGroupEditSingleMan, but keyed by byAccount and flag. The two int
        // arguments could be swapped without a compile error, so keep their order.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupEditMatchmaker(getSessionId(), byAccount, flag, caption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 美婆自己拒绝楼层邀请
     */
    public void singleGroupMessageReject(final RequestCallBack requestCallBack) {
        // Only the session id is sent; no invitation id is passed with this request.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupMessageReject(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 楼主查看楼层用户是不是单身美婆用户=========================================================================================================
     *
     * @param floorMatchmakerId 用户id
     * @param requestCallBack
     */
    public void singleGroupUserExist(int floorMatchmakerId, final RequestCallBack requestCallBack) {
        // Uses NoLoadingErrorResultListener like searchUserIsCollection but overrides only
        // normal(), so a failed check does not reach the callback from this class.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupUserExist(getSessionId(), floorMatchmakerId, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 楼主修改楼层某人的备注名称=========================================================================================================
     *
     * @param memberId
     * @param remark          备注名称
     * @param requestCallBack
     */
    public void singleGroupUserRemark(long memberId, String remark, final RequestCallBack requestCallBack) {
        // memberId is a long, and remark is forwarded without trimming, so leading or trailing
        // spaces reach the server.
        HttpCenter.getInstance(getContext()).getDiscoverTool().singleGroupUserRemark(getSessionId(), memberId, remark, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 显示亲友信息
     *
     * @param id
     * @param requestCallBack
     */
    public void relativesDetail(String id, final RequestCallBack requestCallBack) {
        // Sends only id, with no session. Inside normal(), the name id is the listener's int and
        // shadows this method's String parameter.
        HttpCenter.getInstance(getContext()).getDiscoverTool().relativesDetail(id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 编辑亲友信息=========================================================================================================
     *
     * @param id
     * @param File
     * @param realName
     * @param relatives
     * @param profession
     * @param requestCallBack
     */
    public void relativesEdit(String id, File File, String realName, String relatives, String profession, final RequestCallBack requestCallBack) {
        // The relative's id, a photo File and three text fields are sent after the session id in
        // one request. Within normal(), id again refers to the listener's parameter.
        HttpCenter.getInstance(getContext()).getDiscoverTool().relativesEdit(getSessionId(), id, File, realName, relatives, profession, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 删除亲友
     *
     * @param id              得到的亲友ID
     * @param requestCallBack
     */
    public void relativesDelete(String id, final RequestCallBack requestCallBack) {
        // Deletes by the String id under the current session and forwards the reply whole.
        HttpCenter.getInstance(getContext()).getDiscoverTool().relativesDelete(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     * 添加亲友========================================
     *
     * @param byId
     * @param File
     * @param realName
     * @param relatives
     * @param profession
     * @param requestCallBack
     */
    public void relativesAdd(String byId, File File, String realName, String relatives, String profession, final RequestCallBack requestCallBack) {
        // Takes its session from getSessionIdText() rather than getSessionId(); it is the only
        // method here that does so. Apart from that, the argument order matches relativesEdit,
        // with byId in place of id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().relativesAdd(getSessionIdText(), byId, File, realName, relatives, profession, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /****
     * 红娘列表=========================================================================================================
     *
     * @param requestCallBack
     */
    public void matchmakerList(String byId, final RequestCallBack requestCallBack) {
        // Sends only byId, without a session id, and uses NoLoadingErrorResultListener with only
        // normal() overridden.
        HttpCenter.getInstance(getContext()).getDiscoverTool().matchmakerList(byId, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /****
     * 亲友列表
     *
     * @param byId
     * @param requestCallBack
     */
    public void relativesList(String byId, final RequestCallBack requestCallBack) {
        // Like matchmakerList it uses NoLoadingErrorResultListener, but this request does send the
        // session id ahead of byId.
        HttpCenter.getInstance(getContext()).getDiscoverTool().relativesList(getSessionId(), byId, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 退出群聊=======================================================================================================
     *
     * @param id              群id
     * @param requestCallBack
     */
    public void groupExit(int id, final RequestCallBack requestCallBack) {
        // id names the group here. Inside normal() the same name is the listener's request id, so
        // the group id is not reachable there under that name.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupExit(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 邀请加入群组=========================================================================================================
     *
     * @param groupId
     * @param personIds
     * @param mustCaption     验证信息
     * @param requestCallBack
     */
    public void groupInvite(int groupId, String personIds, String mustCaption, final RequestCallBack requestCallBack) {
        // personIds is a single String holding all invitees. Joining several ids into it is the
        // caller's job, and mustCaption goes along unchanged.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupInvite(getSessionId(), groupId, personIds, mustCaption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 创建群组=========================================================================================================
     *
     * @param name
     * @param personIds
     * @param File
     * @param requestCallBack
     */
    public void groupCreate(String name, String personIds, File File, final RequestCallBack requestCallBack) {
        // The name, the member id String and one image File are sent together after the session
        // id, and the whole reply comes back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupCreate(getSessionId(), name, personIds, File, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 群组列表
     *
     * @param start           搜索关键字
     * @param requestCallBack
     */
    public void groupList(String start, final RequestCallBack requestCallBack) {
        // The keyword is sent as it is; an empty string is forwarded instead of being turned into
        // some other query here.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupList(getSessionId(), start, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 搜索群成员
     *
     * @param groupId
     * @param start           搜索关键字
     * @param requestCallBack
     */
    public void groupMeberSearch(Long groupId, String start, final RequestCallBack requestCallBack) {
        // groupId is a boxed Long, so a null value is not caught here and is handed to the
        // discover tool as it is. The keyword follows it.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberSearch(getSessionId(), groupId, start, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 申请加入群
     *
     * @param byId            群id
     * @param mustCaption     验证信息
     * @param requestCallBack
     */
    public void groupJoin(int byId, String mustCaption, final RequestCallBack requestCallBack) {
        // Sends byId and the verification text together after the session id, with no local checks
        // on either.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupJoin(getSessionId(), byId, mustCaption, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 是否是群成员
     *
     * @param id
     * @param requestCallBack
     */
    public void groupIsIn(int id, final RequestCallBack requestCallBack) {
        // With LoadingErrorResultListener only normal() reaches the callback. Use groupIsInNoError
        // when the caller also needs the reply for a failed check.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupIsIn(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 是否是群成员，出错时同样回调结果
     *
     * @param id
     * @param requestCallBack
     */
    public void groupIsInNoError(int id, final RequestCallBack requestCallBack) {
        // Makes the same request as groupIsIn, but with a SimpleCodeResultListener built without a
        // Context, and it forwards both outcomes.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupIsIn(getSessionId(), id, new SimpleCodeResultListener() {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            // error() also calls success(), so the caller receives a JSONObject in both branches
            // the listener reports and must read it to tell membership apart from a failure.
            @Override
            public void error(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 群编辑消息=========================================================================================================
     *
     * @param total
     * @param id              消息id
     * @param requestCallBack
     */
    public void groupMessageEdit(int total, int id, final RequestCallBack requestCallBack) {
        // total and id are both ints, forwarded in that order after the session id. Inside
        // normal(), the listener's id shadows the message id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMessageEdit(getSessionId(), total, id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 用户搜藏的红娘列表
     *
     * @param start
     * @param requestCallBack
     */
    public void collectionMatchmakers(String start, final RequestCallBack requestCallBack) {
        // start is a String here, though other paged calls take an int index; the value is sent
        // without conversion.
        HttpCenter.getInstance(getContext()).getDiscoverTool().collectionMatchmakers(getSessionId(), start, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 群里踢人=========================================================================================================
     *
     * @param id
     * @param personIds
     * @param requestCallBack
     */
    public void groupMeberRemove(int id, String personIds, final RequestCallBack requestCallBack) {
        // id is the group and personIds the members to remove, passed as one String. Both are sent
        // with the session id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberRemove(getSessionId(), id, personIds, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 解散群=========================================================================================================
     *
     * @param id              群id
     * @param requestCallBack
     */
    public void groupDismiss(int id, final RequestCallBack requestCallBack) {
        // Sends the group id with the session id and returns the whole reply.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupDismiss(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 获取前20条群成员信息=========================================================================================================
     *
     * @param groupId
     * @param requestCallBack
     */
    public void groupMeberGet20(int groupId, final RequestCallBack requestCallBack) {
        // No size or page argument is passed from here, so the amount returned is not set by this
        // class. Only the session id and groupId are sent.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberGet20(getSessionId(), groupId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 我的群组列表
     *
     * @param start           搜索关键字
     * @param requestCallBack
     */
    public void groupMine(String start, final RequestCallBack requestCallBack) {
        // Same arguments as groupList (session id plus keyword) but a different tool method, and
        // the keyword is forwarded unchanged.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMine(getSessionId(), start, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 获取群成员个数=========================================================================================================
     *
     * @param id
     * @param requestCallBack
     */
    public void groupMeberCount(int id, final RequestCallBack requestCallBack) {
        // The reply is passed whole, so the caller has to read the count out of the JSON itself.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberCount(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 获取群成员信息
     *
     * @param id
     * @param requestCallBack
     */
    public void groupMeberDetail(int id, final RequestCallBack requestCallBack) {
        // id is forwarded as the lookup key together with the session id, and the reply comes back
        // whole.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberDetail(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 直接扫码加群
     *
     * @param accountId
     * @param groupId
     * @param requestCallBack
     */
    public void groupQrcodeJoin(int accountId, int groupId, final RequestCallBack requestCallBack) {
        // accountId and groupId are adjacent ints, so their order matters and the compiler cannot
        // catch a swap.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupQrcodeJoin(getSessionId(), accountId, groupId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 扫码后显示群信息
     *
     * @param groupId
     * @param requestCallBack
     */
    public void groupQrcodeDetail(int groupId, final RequestCallBack requestCallBack) {
        // Only groupId and the session id are sent, and the full reply is handed back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupQrcodeDetail(getSessionId(), groupId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 编辑群组=========================================================================================================
     *
     * @param groupId
     * @param groupName
     * @param notice
     * @param image
     * @param requestCallBack
     */
    public void groupEdit(int groupId, String groupName, String notice, File image, final RequestCallBack requestCallBack) {
        // groupName, notice and image are sent together in one request, so a field the caller
        // leaves null is forwarded as null rather than skipped here.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupEdit(getSessionId(), groupId, groupName, notice, image, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 获取全部群成员信息
     *
     * @param id
     * @param requestCallBack
     */
    public void groupMeberAll(int id, final RequestCallBack requestCallBack) {
        // Uses NoLoadingErrorResultListener, unlike groupMeberGet20 and groupMeberDetail, and
        // still forwards only normal replies.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberAll(getSessionId(), id, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 获取群二维码
     *
     * @param groupId
     * @param image
     * @param requestCallBack
     */
    public void groupQrcodeGet(int groupId, File image, final RequestCallBack requestCallBack) {
        // An image File is sent along with groupId in this request, and the caller chooses which
        // file to pass.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupQrcodeGet(getSessionId(), groupId, image, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 群主处理其他群成员的消息
     *
     * @param start
     * @param noticeId
     * @param requestCallBack
     */
    public void groupMessageHostEditOther(int start, int noticeId, final RequestCallBack requestCallBack) {
        // start and noticeId are ints in that order. groupMessageHostEditOther and
        // groupMessageHostEdit share this signature, so picking the right method is what picks the
        // tool call.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMessageHostEditOther(getSessionId(), start, noticeId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 群主处理群消息
     *
     * @param start
     * @param noticeId
     * @param requestCallBack
     */
    public void groupMessageHostEdit(int start, int noticeId, final RequestCallBack requestCallBack) {
        // Same arguments as groupMessageHostEditOther; only the discover-tool method that receives
        // them differs.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMessageHostEdit(getSessionId(), start, noticeId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /***
     * 查看群里普通会员的红娘
     *
     * @param id
     * @param requestCallBack
     */
    public void groupMeberMatchmakers(int id, final RequestCallBack requestCallBack) {
        // id and the session id are the only values sent; the callback gets the whole reply.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupMeberMatchmakers(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 群详情接口
     *
     * @param id
     * @param requestCallBack
     */
    public void groupDetail(int id, final RequestCallBack requestCallBack) {
        // Uses NoLoadingErrorResultListener and overrides only normal(), so the callback hears
        // only about normal replies.
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupDetail(getSessionId(), id, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 群列表，出错时同样回调结果
     *
     * @param id
     * @param requestCallBack
     */
    public void groupComom(int id, final RequestCallBack requestCallBack) {
        // Uses LoadingCodeResultListener, a third listener type in this class, and overrides
        // error() as well as normal().
        HttpCenter.getInstance(getContext()).getDiscoverTool().groupComom(getSessionId(), id, new LoadingCodeResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            // Both branches call success(), so the caller gets the reply even on failure and must
            // inspect it before using it as a result.
            @Override
            public void error(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 获取系统信息接口
     *
     * @param requestCallBack
     */
    public void getSystemMessage(final RequestCallBack requestCallBack) {
        // Only the session id is sent, and the whole reply is passed to the callback.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getSystemMessage(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }


    /**
     * 反馈
     *
     * @param start 反馈问题
     * @param id    联系方式
     * @param requestCallBack
     */
    public void settingFeddback(String start, String id, final RequestCallBack requestCallBack) {
        // The tool method is SettingFeddback, capitalised unlike this wrapper. The two Strings
        // keep their order after the session id.
        HttpCenter.getInstance(getContext()).getDiscoverTool().SettingFeddback(getSessionId(), start, id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 投诉
     *
     * @param start    被投诉者id
     * @param noticeId 投诉原因类型
     * @param File     图片列表
     * @param total    投诉内容
     * @param requestCallBack
     */
    public void settingComplain(int start, int noticeId, List<File> File, String total, final RequestCallBack requestCallBack) {
        // File is a List, so several images can go in one complaint. They are forwarded with the
        // int target id and reason type and the content text.
        HttpCenter.getInstance(getContext()).getDiscoverTool().SettingComplain(getSessionId(), start, noticeId, File, total, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /***
     *获取服务协议
     *
     * @param type 文本类型
     * @param requestCallBack
     */
    public void getAppText(int type, final RequestCallBack requestCallBack) {
        // type is an int selecting the text, and no session id is sent with this request.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getAppText(type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
    /**
     * 收藏列表
     * @param requestCallBack
     */
    public void getCollectionList(int index, final RequestCallBack requestCallBack) {
        // index is forwarded with the session id for paging, and the full reply comes back.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getCollectionList(getSessionId(), index, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
    /**
     * 全部收藏列表
     * @param requestCallBack
     */
    public void getCollectionListAll(int index, final RequestCallBack requestCallBack) {
        // Same arguments as getCollectionList; only the discover-tool method differs.
        HttpCenter.getInstance(getContext()).getDiscoverTool().getCollectionListAll(getSessionId(), index, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 黑名单删除用户
     * @param id
     * @param requestCallBack
     */
    public void blackDelete(int id, final RequestCallBack requestCallBack) {
        // id is sent with the session id. Inside normal(), the name id is the listener's
        // parameter, not this one.
        HttpCenter.getInstance(getContext()).getDiscoverTool().blackDelete(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 是否点了黑名单
     * @param id
     * @param requestCallBack
     */
    public void blackIs(int id, final RequestCallBack requestCallBack) {
        // Calls blackIS on the tool, with a capital IS, and passes the reply on whole.
        HttpCenter.getInstance(getContext()).getDiscoverTool().blackIS(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 保存点黑名单用户
     * @param id
     * @param requestCallBack
     */
    public void blackSave(int id, final RequestCallBack requestCallBack) {
        // Takes the same id and session id arguments as blackDelete, but calls the blackSave
        // request.
        HttpCenter.getInstance(getContext()).getDiscoverTool().blackSave(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    /**
     * 黑名单列表
     * @param requestCallBack
     */
    public void blackList(final RequestCallBack requestCallBack) {
        // Only the session id is sent, and the list comes back as the full JSON reply.
        HttpCenter.getInstance(getContext()).getDiscoverTool().blackList(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
}
