/*
 * Shows an alert telling the user the app file is corrupted and asking them to reinstall from
 * Google Play, with its text picked from the device locale. The constructor chooses title, message
 * and button text once. Each call to show() builds a new dialog from them. The positive button is
 * wired to DialogClickListener, which opens the store page with this object's context.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;

import java.util.Locale;

public class CorruptFileDialog {

    /**
     * The empty defaults are always replaced in the constructor, because the final else branch
     * covers every locale not listed.
     */
    private String title = "";
    private String message = "";
    private String buttonText = "";

    /**
     * Package-private so DialogClickListener can read it when opening the store.
     */
    Context context;

    public CorruptFileDialog(Context context) {
        this.context = context;

        // Text is fixed here, so a locale change after construction does not change what show()
        // displays.
        initLocalizedText();
    }

    public void show() {
        // Uses the support-library AlertDialog. The context has to be able to host a dialog
        // window, such as an Activity.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // The listener receives this object, not the dialog, so it can reach the stored context.
        builder.setPositiveButton(buttonText, new DialogClickListener(this));
        builder.create();
        builder.show();
    }

    private void initLocalizedText() {
        // Uses the locale from the given context's resource configuration, not the JVM default
        // locale.
        Locale locale = context.getResources().getConfiguration().locale;

        // Matching uses Locale.equals, which compares language, country and variant exactly.
        // Locale.FRENCH has no country, so a device set to fr_FR does not match and gets the
        // English default text.
        if (locale.equals(Locale.FRENCH)) {
            title = "Incliner";
            message = "Fichier corrompu, S'il vous plaît réinstaller le App sur Google Play.";
            buttonText = "OK";
        } else if (locale.equals(Locale.ITALY)) {//ITALIAN
            title = "Consiglio";
            message = "File danneggiato, Si prega di reinstallare l'app di Google Play.";
            buttonText = "OK";
        } else if (locale.equals(Locale.GERMANY)) {//Ger
            title = "Tipp";
            message = "Datei beschädigt, Bitte installieren Sie die App von Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("es"))) {//Spain
            title = "Consejo";
            message = "Archivo dañado, por favor vuelva a instalar la App de Google Play.";
            buttonText = "OK";
        } else if (locale.equals(Locale.KOREA)) {//Korean
            title = "도움말";
            message = "파일이 손상되었습니다. Google Play에서 애플리케이션을 다시 설치하십시오.";
            buttonText = "확인";
        } else if (locale.equals(Locale.JAPAN)) {//Japanese
            title = "ヒント";
            message = "ファイルが破損している、Google Playから再インストールしたアプリケーションをご覧ください。";
            buttonText = "OK";
        } else if (locale.equals(new Locale("th", "TH"))) {//ไทย
            title = "ปลาย";
            message = "ยื่นเสียหายกรุณาติดตั้งต่างจาก Google Play";
            buttonText = "ตกลง";
        } else if (locale.equals(Locale.TAIWAN)) {
            title = "提示";
            message = "文件損壞，請重新從Google Play安裝應用程序";
            buttonText = "確定";
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            title = "提示";
            message = "文件损坏，请重新去Google Play下载应用";
            buttonText = "确定";
        } else if (locale.equals(new Locale("ar"))) {//العربية
            title = "نصيحه";
            message = "ملف معطوب، الرجاء إعادة تثبيت التطبيق من Google Play.";
            buttonText = "تم";
        } else if (locale.equals(new Locale("ru"))) {//Russian
            title = "Совет";
            message = "Файл поврежден, переустановите приложение от Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("in", "ID"))) {//indonesian
            title = "Tip";
            message = "Berkas rusak, Silakan instal ulang App dari Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("tr"))) {//turkish
            title = "İpucu";
            message = "Dosya bozuk, Google Play'den Uygulaması yeniden yükleyin.";
            buttonText = "TAMAM";
        } else if (locale.equals(new Locale("pt"))) {//portuguese
            title = "Dica";
            message = "Arquivo corrompido, por favor, reinstale o aplicativo do Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("el"))) {
            title = "Πληροφορία";
            message = "Αρχείο κατεστραμμένο, παρακαλώ επανεγκαταστήστε το κινητό από το Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("sr"))) {
            title = "Савет";
            message = "Филе оштећена, молимо инсталирајте апликацију са Google Play.";
            buttonText = "У реду";
        } else if (locale.equals(new Locale("bg"))) {
            title = "Съвет";
            message = "Файл поврежден, переустановите приложение от Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("uk"))) {
            title = "Порада";
            message = "Файл пошкоджений, перевстановіть додаток від Google Play.";
            buttonText = "ОК";
        } else if (locale.equals(new Locale("fa"))) {
            title = "راهنمایی";
            message = "فایل خراب شده، لطفا برنامه را مجددا از Google Play نصب کنید.";
            buttonText = "بله";
        } else if (locale.equals(new Locale("nl"))) {//Dutch
            title = "Tip";
            message = "Bestand werkt niet meer. Download de app opnieuw via Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("pl"))) {//polish
            title = "Porada";
            message = "Plik uszkodzony. Przeinstaluj aplikację używając Google Play";
            buttonText = "OK";
        } else if (locale.equals(new Locale("sk"))) {//slovak
            title = "Tip";
            message = "Súbor poškodený, prosím opätovne nainštaluj z Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("da"))) {//dansk
            title = "Tip";
            message = "Fil korrupt, venligst reinsaller app’en fra Google Play";
            buttonText = "OK";
        } else if (locale.equals(new Locale("hu"))) {//hungarian
            title = "Tipp";
            message = "Fájlhiba, telepítsd újra a programot a Google Playről.";
            buttonText = "Oké";
        } else if (locale.equals(new Locale("ro"))) {//romanian
            title = "Sfat";
            message = "Fișier corupt. Va rugăm reinstalați aplicația de pe Google Play.";
            buttonText = "OK";
        } else if (locale.equals(new Locale("mk"))) {//Macedonian
            title = "Совет";
            message = "Фајлот е неисправен , Ве молиме преинсталирајте ја апликацијата од Google play.";
            buttonText = "ОК";
        } else {
            title = "Tip";
            message = "File corrupted, please reinstall the App from Google Play.";
            buttonText = "OK";
        }
    }

}
