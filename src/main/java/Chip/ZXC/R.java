package Chip.ZXC;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int close1=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int key11=0x7f020002;
        public static final int login_bg=0x7f020003;
        public static final int look=0x7f020004;
        public static final int send_press=0x7f020005;
        public static final int startad=0x7f020006;
        public static final int store=0x7f020007;
        public static final int title_btn_back=0x7f020008;
        public static final int w0=0x7f020009;
        public static final int w11=0x7f02000a;
        public static final int w9=0x7f02000b;
    }
    public static final class id {
        public static final int TitleBtnLeft_no=0x7f07000d;
        public static final int app_close1=0x7f070002;
        public static final int app_icon=0x7f070004;
        public static final int app_title=0x7f070001;
        public static final int dialog_layout=0x7f070003;
        public static final int edit_money=0x7f07001d;
        public static final int game_name=0x7f070005;
        public static final int game_open=0x7f070007;
        public static final int game_size=0x7f070006;
        public static final int king=0x7f070021;
        public static final int layout=0x7f070000;
        public static final int mario_view=0x7f07000b;
        public static final int pay01=0x7f070011;
        public static final int pay02=0x7f070012;
        public static final int shaohou=0x7f070020;
        public static final int start_jixu=0x7f070009;
        public static final int start_tuichu=0x7f07000a;
        public static final int startadimg=0x7f070008;
        public static final int submit=0x7f07001e;
        public static final int txt_allmoney=0x7f07001a;
        public static final int txt_imei=0x7f070014;
        public static final int txt_nowmoney=0x7f07001c;
        public static final int txt_oldmoney=0x7f07001b;
        public static final int txt_paypal=0x7f070017;
        public static final int txt_phone=0x7f070015;
        public static final int txt_point=0x7f070019;
        public static final int txt_sel=0x7f070018;
        public static final int txt_wait=0x7f07001f;
        public static final int view2d=0x7f07000c;
        public static final int xg=0x7f070016;
        public static final int zc_btn=0x7f070013;
        public static final int zc_paypal=0x7f07000f;
        public static final int zc_paysel=0x7f070010;
        public static final int zc_phone=0x7f07000e;
    }
    public static final class layout {
        public static final int dialog_hp=0x7f030000;
        public static final int dialog_hpad=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mario_wp=0x7f030003;
        public static final int newpay=0x7f030004;
        public static final int pay=0x7f030005;
        public static final int splash=0x7f030006;
        public static final int store=0x7f030007;
        public static final int title=0x7f030008;
        public static final int xgpay=0x7f030009;
    }
    public static final class raw {
        public static final int bgm00=0x7f040000;
        public static final int bgm01=0x7f040001;
        public static final int bgm02=0x7f040002;
        public static final int bgm03=0x7f040003;
        public static final int bgm04=0x7f040004;
        public static final int bgm05=0x7f040005;
        public static final int bgm06=0x7f040006;
        public static final int bgm07=0x7f040007;
        public static final int m0=0x7f040008;
        public static final int m1=0x7f040009;
        public static final int m10=0x7f04000a;
        public static final int m11=0x7f04000b;
        public static final int m12=0x7f04000c;
        public static final int m13=0x7f04000d;
        public static final int m14=0x7f04000e;
        public static final int m15=0x7f04000f;
        public static final int m16=0x7f040010;
        public static final int m17=0x7f040011;
        public static final int m18=0x7f040012;
        public static final int m19=0x7f040013;
        public static final int m2=0x7f040014;
        public static final int m20=0x7f040015;
        public static final int m21=0x7f040016;
        public static final int m22=0x7f040017;
        public static final int m23=0x7f040018;
        public static final int m24=0x7f040019;
        public static final int m25=0x7f04001a;
        public static final int m26=0x7f04001b;
        public static final int m27=0x7f04001c;
        public static final int m28=0x7f04001d;
        public static final int m29=0x7f04001e;
        public static final int m3=0x7f04001f;
        public static final int m30=0x7f040020;
        public static final int m31=0x7f040021;
        public static final int m32=0x7f040022;
        public static final int m33=0x7f040023;
        public static final int m34=0x7f040024;
        public static final int m35=0x7f040025;
        public static final int m36=0x7f040026;
        public static final int m37=0x7f040027;
        public static final int m38=0x7f040028;
        public static final int m4=0x7f040029;
        public static final int m5=0x7f04002a;
        public static final int m6=0x7f04002b;
        public static final int m7=0x7f04002c;
        public static final int m8=0x7f04002d;
        public static final int m9=0x7f04002e;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int Transparent=0x7f060000;
    }
}
