/*
 * Checks whether the app built with this extension belongs to a user on a remote list, and shows
 * an alert dialog that can end the app when the user is not listed or the validity has run out.
 * The constructor first reads earlier results from SharedPreferences named after the extension. On
 * the first run outside the companion, it starts a worker thread that downloads a CSV, takes a
 * user name from the app's package name, looks it up, and stores the outcome through TinyDb. Later
 * runs skip the network and use the stored flags and expiry time. The message, button, cancelable
 * and link fields are set before ShowAlert, which reads them on the UI thread.
 */
package com.rentenor.facebookads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.appinventor.components.runtime.Form;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extension security system
 * verification system is working through user platform and package name from online/offline builders
 * the verification result is stored to shared preferences and checked offline on later runs
 */
public class ExtensionProtector {

    private final Activity activity;
    private final Context context;
    /**
     * The defaults are overwritten from stored preferences in the constructor, and link is the
     * page the dialog's positive button opens.
     */
    private String userName = "GUEST", platform = "Unknown", link = "https://t.me/sample_dev";
    private final String text1 = "you are not registered user! Please buy this extension from the developer.",
            text2 = "extension validity expired! Please renew validity from the extension developer.",
            mit = "appinventor", renew = "Renew", buy = "Buy";
    /**
     * Set by the worker thread: network becomes true only after the whole list is read, registered
     * and expired come from days or updater, and exception from the catch blocks. The finally
     * block uses them to decide on a dialog.
     */
    private boolean network = false, registered, expired, exception = false;
    /**
     * Holds the cells of the CSV header row; data rows go into the lists below.
     */
    ArrayList<String> coloums = new ArrayList<>();
    /**
     * Parallel lists with one entry per CSV data row at the same index: column 0 is the name, 1
     * the expiry in epoch milliseconds, 2 a version and 3 a contact link without scheme.
     */
    private ArrayList<String> names = new ArrayList<>(),
            validitys = new ArrayList<>(),
            versions = new ArrayList<>(),
            links = new ArrayList<>();
    private AlertDialog alertDialog;
    /**
     * isRegistered and isRequested mirror the stored flags, and cancelable decides whether closing
     * the dialog also ends the app.
     */
    private boolean isCompanion, isRegistered, isRequested, cancelable;
    private String title, message, button;

    /**
     * Inside the companion none of the branches run, so no check or dialog happens there.
     */
    ExtensionProtector(String extensionName) {
        Form form = Form.getActiveForm();
        activity = form.$context();
        context = activity.getApplicationContext();
        isCompanion = form.isRepl();
        title = extensionName;
        // The preferences file is named after the extension, so each extension keeps its own keys.
        SharedPreferences sharedPreferences = context.getSharedPreferences(title, Context.MODE_PRIVATE);
        isRegistered = sharedPreferences.getBoolean("Registered", false);
        isRequested = sharedPreferences.getBoolean("Requested", false);
        userName = sharedPreferences.getString("UserName", "GUEST");
        platform = sharedPreferences.getString("platform", "Unknown");

        //run in background or offline
        if (!isCompanion && !isRequested) {
            Log.d(title, "Requesting user list for the first time.");
            // No stored result yet, so the list is fetched on a worker thread, because Android
            // refuses network I/O on the main thread.
            new Thread(this::doInBackground).start();
        } else if (!isCompanion && isRegistered) {
            // Already registered: only the stored expiry is checked, with no network. A missing
            // ExpireDate reads as 0, which gives negative days and the renew dialog.
            link = sharedPreferences.getString("ContactLink", "https://t.me/sample_dev/");
            offlineDays(sharedPreferences.getLong("ExpireDate", 0));
        } else if (!isCompanion && isRequested && !isRegistered) {
            Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
            // Checked before and not found: the buy dialog cannot be cancelled, so closing it ends
            // the app.
            cancelable = false;
            message = "Hi " + userName + ", " + text1;
            button = buy;
            ShowAlert();
        }
    }

    //download the user list and verify the user
    private void doInBackground() {
        try {
            // The base URL is kept Base64-encoded and decoded here, then the extension name plus
            // ".csv" is appended.
            String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2pld2Vsc2hram9ueS9QdWJsaWNGb2xkZXIvbWFpbi8=";
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            String takeLink = new String(data, StandardCharsets.UTF_8);
            URL url = new URL(takeLink + title + ".csv");
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestProperty("User-Agent", "Mozilla/5.0");
            // Caching is turned off so a changed list is seen on the next run.
            httpConn.setUseCaches(false);
            httpConn.setDefaultUseCaches(false);
            httpConn.setRequestProperty("Cache-Control", "no-cache");
            BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
            coloums = new ArrayList<>(Arrays.asList(br.readLine().split(",")));
            String row;
            while ((row = br.readLine()) != null) {
                // Rows are split on plain commas, with no quoting, and each row needs at least
                // four fields.
                String[] iRow = row.split(",");
                names.add(iRow[0]);
                validitys.add(iRow[1]);
                versions.add(iRow[2]);
                links.add(iRow[3]);
            }
            br.close();
            httpConn.disconnect();

            // Set only after the whole list was read, so the finally block shows nothing when the
            // download failed.
            network = true;

            // The package name is split on dots, e.g. "appinventor.ai_user.App" gives
            // ["appinventor", "ai_user", "App"].
            String[] iPackage = activity.getClass().getPackage().getName().split("\\.");

            //need to check user id now
            //MIT App Inventor
            if (iPackage[0].equalsIgnoreCase(mit) || iPackage[2].equalsIgnoreCase(mit)) {
                // For MIT App Inventor the user is the second segment without "ai_" and in lower
                // case, e.g. "ai_Demo" becomes "demo". List names must be lower case to match.
                String rawUser = iPackage[1].replaceAll("ai_", "").toLowerCase();
                userName = rawUser.toLowerCase();
                if (names.contains(rawUser))
                    days(names.indexOf(rawUser));
                else {
                    platform = "Mit App Inventor";
                    Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
                    updater();
                }
            }
            //online builder, user name is the third part of the package name
            else if (names.contains(iPackage[2].toLowerCase())) {
                // The lookup takes the third segment, e.g. "com.builder.demo" gives user "demo"
                // and platform "builder".
                int position = names.indexOf(iPackage[2].toLowerCase());
                userName = iPackage[2].toLowerCase();
                platform = iPackage[1];
                Log.d(title, "User found from online builder. User name is: " + userName);
                days(position);
            }
            //offline builder or custom package name
            else if (names.contains(iPackage[1].toLowerCase())) {
                int position = names.indexOf(iPackage[1].toLowerCase());
                userName = iPackage[1].toLowerCase();
                platform = "Unknown";
                Log.d(title, "User found from offline builder or user is using custom package name. User name is: " + userName);
                days(position);
            } else {
                // Not listed: for the named builders the user is taken from the third segment,
                // otherwise from the second, and both are stored for the dialog and the report.
                if (iPackage[1].equalsIgnoreCase("kodular") || iPackage[1].equalsIgnoreCase("niotron") || iPackage[1].equalsIgnoreCase("appzard") || iPackage[1].equalsIgnoreCase("androidbuilder")) {
                    userName = iPackage[2].toLowerCase();
                    platform = iPackage[1];
                } else {
                    platform = "Unknown";
                    userName = iPackage[1].toLowerCase();
                }
                Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
                updater();
            }

        } catch (UnknownHostException e) {
            // UnknownHostException is a subclass of IOException, so it must be caught first.
            // Without a reachable host the stored flags are rewritten unchanged, so a first run
            // stays unrequested and tries again next launch.
            Log.e(title, e.getMessage());
            exception = true;
            network = false;
            // An empty link means ExpireDate and ContactLink are left as stored.
            TinyDb(isRegistered, isRequested, "", 0);
        } catch (IOException i) {
            Log.e(title, i.getMessage());
            exception = true;
            message = i.getMessage();
            button = "Exit";
            cancelable = false;
            TinyDb(isRegistered, isRequested, "", 0);
        } finally {
            // A dialog appears only after the list was read without error: unregistered users get
            // the buy dialog and are reported, while registered users get the renew dialog only
            // when expired.
            if (!exception && network && !registered) {
                ShowAlert();
                new Thread(this::recordUnregisteredUser).start();
            } else if (!exception && network && registered && expired)
                ShowAlert();
        }
    }

    //this is for knowing unregistered user
    private void recordUnregisteredUser() {
        // Sends a GET to a Google Apps Script web app with user name, extension and platform as
        // query parameters. The reply and any failure are only logged.
        try {
            // The script deployment id is kept Base64-encoded and decoded here.
            String encoded = "QUtmeWNid3ZwSHpPdWt2THRZNFFFc2tfc0xibHhNV3VYbndVYkU0RUJuMFYxWGNBQWdhU2Y3T3cyaXFkYlNjbV9OREs0b0JK";
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            String text = new String(data, StandardCharsets.UTF_8);
            String JeWEL = "https://script.google.com/macros/s/" + text + "/exec?username=" + userName + "&extension=" + title + "&platform=" + platform;
            URL url = new URL(JeWEL);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setRequestProperty("Cache-Control", "no-cache");
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // server reply comes here
                Log.d(title, response.toString());
            }
            con.disconnect();
        } catch (Exception e) {
            Log.e(title, e.getMessage());
        }
    }

    //check the stored validity offline
    private void offlineDays(long expireDate) {
        // Integer division truncates toward zero: with an expiry 12 hours ago, -43,200,000 /
        // 86,400,000 gives 0, so the user stays verified until a full day has passed.
        int remainDays = (int) ((expireDate - System.currentTimeMillis()) / (1000 * 60 * 60 * 24));

        if (remainDays < 0) {
            Log.e(title, "User has no more validity, need to renew. User name is: " + userName);
            // The renew dialog is cancelable, so the user can close it and keep using the app.
            cancelable = true;
            message = "Hi " + userName + ", " + text2;
            button = renew;
            ShowAlert();


        } else
            Log.d(title, "User is verified");


    }

    //check user id validity
    private void days(int position) {

        // position indexes the parallel lists filled from the CSV.
        registered = true;
        cancelable = true;
        // Links are stored in the CSV without a scheme.
        link = "https://" + links.get(position);

        Log.d(title, "Got contact link is: " + link);
        // The validity column holds an absolute expiry time in epoch milliseconds, not a count of
        // days.
        long givenDays = Long.valueOf(validitys.get(position));
        int remainDays1 = (int) ((givenDays - System.currentTimeMillis()) / (1000 * 60 * 60 * 24));
        Log.d(title, "Got validity is: " + String.valueOf(givenDays));
        Log.d(title, "Remain days: " + String.valueOf(remainDays1));

        // Stored even when expired, so later runs check the expiry offline without the network.
        TinyDb(true, true, link, givenDays);

        if (remainDays1 < 0) {
            Log.e(title, "User has no more validity, need to renew. User name is: " + userName);
            // Only the text is prepared here; the finally block in doInBackground shows the
            // dialog.
            expired = true;
            message = "Hi " + userName + ", " + text2;
            button = renew;
        } else {
            Log.d(title, "User is verified");
            expired = false;
        }
    }

    //unregistered update
    private void updater() {
        // Requested true with Registered false makes later runs show the buy dialog without the
        // network.
        TinyDb(false, true, "", 0);
        registered = false;
        cancelable = false;
        message = "Hi " + userName + ", " + text1;
        button = buy;
    }

    //data storing to shared preferences
    private void TinyDb(boolean isRegistered, boolean isRequested, String link, long date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(title, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("Registered", isRegistered);
        editor.putBoolean("Requested", isRequested);
        // userName and platform are taken from the fields, not from the parameters.
        editor.putString("UserName", userName);
        editor.putString("platform", platform);
        // Failure paths pass an empty link, so the stored expiry and contact link survive them.
        if (!link.isEmpty()) {
            editor.putLong("ExpireDate", date);
            editor.putString("ContactLink", link);
        }
        // commit writes synchronously before returning, so the flags are saved before any dialog
        // appears.
        editor.commit();
    }

    //alert dialog with some conditions
    private void ShowAlert() {
        // Dialogs must be built on the UI thread, and this method is also called from the worker
        // thread.
        activity.runOnUiThread(() -> {
            alertDialog = new AlertDialog.Builder(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
            alertDialog.setTitle(title + " Extension");
            alertDialog.setMessage(message);
            alertDialog.setCancelable(cancelable);
            // Exit finishes the activity and ends the process.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit",
                    (dialog, which) -> {
                        activity.finish();
                        System.exit(0);
                    });
            // Opens the contact link with ACTION_VIEW, usually in a browser.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, button,
                    (dialog, which) -> activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse(link))));

            // Button clicks also dismiss an AlertDialog, so on a non-cancelable dialog even the
            // Buy button ends the app after opening the link.
            alertDialog.setOnDismissListener(dialogInterface -> {
                if (!cancelable) {
                    activity.finish();
                    System.exit(0);
                }
            });
            // Back or an outside tap cancels; this ends the app only when the dialog is not
            // cancelable.
            alertDialog.setOnCancelListener(dialogInterface -> {
                if (!cancelable) {
                    activity.finish();
                    System.exit(0);
                }
            });
            alertDialog.show();

        });
    }

}
