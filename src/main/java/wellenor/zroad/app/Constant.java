/*
 * Holds the app's static configuration. This covers the app ID, server endpoint URLs, list page
 * sizes, tab colors, the permission sets with their display names, and the lock-screen settings.
 * Several URLs embed appID or end in an open query parameter that callers complete by appending a
 * value. All fields are package-private statics read directly by other classes.
 */
package wellenor.zroad.app;

import android.Manifest;

public class Constant {

    /**
     * The static final fields built from appID are compile-time constants, so classes that read
     * them inline the values and must be recompiled after a change.
     */
    static final int appID = 183; // api front 호출시 필요한 id

    static final String initJsonUrl = "http://cms.service.example/api/app?app_id="+appID; // 초기 url

    static final String shareUrl = "http://share.portal.example";

    /* 서버 api curl 정보 요청 */
    static final String infoPath = "http://cms.service.example/api/app_proc/app_start2";
    /* 서버 전체 조회 정보 요청 */
    static final String subscribeListAllPath = "http://cms.service.example/api/app_proc/full_subscribe";
    static final String subscribeListPath = "http://cms.service.example/api/app_proc/subscribe_proc2"; // 북클럽 목록 조회 요청
    /* 해당 조회에 좋아요 표시 */
    static final String favoritePath = "http://cms.service.example/api/app_proc/goods_proc2";
    /* 해당 콘텐츠 재생 카운트 조회 증가 */
    static final String playHitPath = "http://cms.service.example/api/app_proc/hits_proc";
    /* home 페이지 배너 load 카운트 조회 증가 */
    static final String loadBannerHitPath = "http://cms.service.example/api/app_proc/img_ban_count";
    /* 로그인 요청 */
    static final String loginPath = "https://cms.service.example/api/app_proc/app_login";
    /**
     * Holds the same endpoint as nicknameIdPasswordPath; each is its own constant, so changing one
     * leaves the other unchanged.
     */
    static final String nickNamePath = "http://cms.service.example/api/app_proc/app_start";
    static final String nicknameIdPasswordPath = "http://cms.service.example/api/app_proc/app_start";
    /**
     * Ends with "&mem_id=", so callers append a member id directly; the same pattern holds for the
     * two paths below.
     */
    static final String userInfoUpdatePath = "http://cms.service.example/members/modify2/?app_id=" + appID + "&mem_id="; // 회원정보 수정
    static final String userInfoJoinPath = "http://cms.service.example/members/join/?app_id=" + appID + "&mem_id="; // 회원가입
    static final String findIdPasswordPath = "http://cms.service.example/members/findpasswd2/?app_id=" + appID + "&mem_id="; // 아이디/비밀번호 찾기
    /* FCM을 위한 token 요청 Path */
    static final String fcmPath = "http://cms.service.example/api/app_proc/alarm";
    /* 일반 메뉴 이미지 다운로드 path (하단 내비게이션) */
    static final String downloadImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/"+ appID;
    /* 일반 콘텐츠 이미지 다운로드 path (콘텐츠 썸네일) */
    static final String downloadContentImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/"+ appID;
    /* 일반 카테고리 이미지 다운로드 path (모음 등급, 장르) */
    static final String downloadCategoryImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/"+ appID;
    /* 일반 메뉴 이미지 다운로드 path (메뉴 썸네일) */
    static final String downloadMenuImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/"+ appID;
    /* 일반 프로그램 이미지 다운로드 path (장르 썸네일) */
    static final String downloadProgramImagePath = "https://s3.ap-northeast-2.amazonaws.com/poc-4-mediaconvert-seoul2/images/"+ appID;
    /* 보드 상세 페이지 url */
    static final String webPagePath = "http://cms.service.example/front/view?app_id=" + appID + "&men_id=";
    static final String webBoardPagePath = "http://cms.service.example/board/app/";
    /* 멘트 리스트 조회 */
    static final String replyPath = "http://cms.service.example/api/app_proc/app_comment";
    static final int replyItemCount = 30; // 멘트 리스트 아이템 카운트
    static final int subscribeItemCount = 30; // 북클럽 리스트 아이템 카운트
    /* VOD 콘텐츠 정보 로드 */
    static final String vodHorizontalVerticalContentListPath = "http://cms.service.example/api/app_proc/mediaList3";
    static final String vodContentListPath = "http://cms.service.example/api/app_proc/medialist2";
    static final String vodContentWebListPath = "http://cms.service.example/front/view/vod_view?app_id="+appID+"&men_id=";
    /* LIVE 채널 정보 로드 */
    static final String scheduleLiveContentPath = "http://cms.service.example/api/app_proc/get_schedule_content2";
    static final String scheduleLivePath = "http://cms.service.example/api/app_proc/get_live_channel2";
    static final String liveVodPath = "http://cms.service.example/api/app_proc/get_live_url2";
    static final String liveContentPath = "http://cms.service.example/front/view/live_view?app_id="+appID+"&men_id=";
    static final String aodContentListPath = "http://cms.service.example/api/app_proc/medialist4";
    static final String registerDevicePath = "http://api.service.example/api/app_proc/device_delete_act";
    /* 결제했는지 유무 체크 */
    static final String paymentAuthPath = "http://api.service.example/api/app_proc/get_payment_check_new";
    static final String userPaymentDeviceAuthPath = "http://api.service.example/api/app_proc/get_payment_device_check_new";

    static final String paymentInfoPath = "";
    static final String registerDeviceInfoPath = "";

    static final String aodNotificationContentTitle = "다음 세대를 향한 말씀 영상 사역";


    /**
     * Colors are written as "#RRGGBB" hex strings rather than int values.
     */
    static final String myPageTabIndicatorColor = "#666666"; // 마이페이지 탭 인디케이터 색상
    static final String myPageSelectedTabTextColor = "#666666"; // 마이페이지 선택 탭 텍스트 색상
    static final String myPageTabTextColor = "#000000"; // 마이페이지 비선택 탭 텍스트 색상

    /**
     * A parallel array to permissionArrayList: the entry at index i labels the permission at the
     * same index, for example index 2 pairs with CAMERA. Both arrays must keep the same order and
     * length. They are not final, so their contents and references can be changed at runtime.
     */
    static String[] permissionNameArrayList = {"외부저장소 읽기", "외부저장소 쓰기", "카메라 사용"};
    static String[] permissionArrayList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Paired with permissionNamePhoneStateArrayList by index, the same way as the two arrays
     * above.
     */
    static String[] permissionPhoneStateArrayList = {Manifest.permission.READ_PHONE_STATE};
    static String[] permissionNamePhoneStateArrayList = {"전화상태"};

    /**
     * CustomAlertActivity.startBibleDownload downloads this file into the app's database path as
     * app_bible.db.
     */
    static final String lockScreenBibleDbPath = "http://origin.vod.broadcaster.example/media/etc/app_bible.db"; // 잠금화면 - 신구약 성경 URL

    static final boolean isApplyLockScreenToApp = false; // lock screen 적용 유무


    static final String lockScreenAdBannerPath = "https://www.broadcaster.example/api/joy_app"; // Lock screen AD배너 호출

}
