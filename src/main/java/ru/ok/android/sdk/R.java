package ru.ok.android.sdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int oksdk_webview_activity=0x7f0d011e;

        private layout() {
        }
    }

    public static final class id {
        public static final int web_view=0x7f0a065a;

        private id() {
        }
    }

    public static final class string {
        public static final int api_method_cant_be_empty=0x7f120049;
        public static final int authorization_canceled=0x7f120066;
        public static final int cancel=0x7f1200e3;
        public static final int error_connect=0x7f1201ca;
        public static final int error_failed_ssl_handshake=0x7f1201cc;
        public static final int error_host_lookup=0x7f1201cd;
        public static final int error_ssl_date_invalid=0x7f1201cf;
        public static final int error_ssl_expired=0x7f1201d0;
        public static final int error_ssl_id_mismatch=0x7f1201d1;
        public static final int error_ssl_not_yet_valid=0x7f1201d2;
        public static final int error_ssl_untrusted=0x7f1201d3;
        public static final int error_timeout=0x7f1201d4;
        public static final int error_unknown=0x7f1201d5;
        public static final int invite_canceled=0x7f1202d3;
        public static final int no_application_data=0x7f12039b;
        public static final int no_ok_application_installed=0x7f12039e;
        public static final int no_valid_token=0x7f1203a0;
        public static final int posting_canceled=0x7f1203d5;
        public static final int retry=0x7f120438;
        public static final int suggest_canceled=0x7f12048d;

        private string() {
        }
    }
}
