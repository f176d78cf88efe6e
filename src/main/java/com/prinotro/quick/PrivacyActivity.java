/*
 * Shows a privacy consent dialog on first launch and then routes to MainActivity. checkConsent
 * reads the "isfer" flag from the "is" preferences; while it is true, showDialog displays the
 * consent dialog, whose agree button starts MainActivity and stores false so that later launches
 * go straight there. The two links load asset text through initAssets and getString and show it in
 * a second dialog stacked above the first. Declining finishes the activity without saving, so the
 * dialog appears again on the next launch.
 */
package com.prinotro.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 首次启动时显示隐私协议对话框，同意后进入 MainActivity
 */
public class PrivacyActivity extends Activity {


	AlertDialog dialog;
	/**
	 * Set by checkConsent before showDialog runs; the agree handler uses it to write the flag.
	 */
	private SharedPreferences.Editor editor;
	SharedPreferences sharedPreferences;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		checkConsent();

	}

	private void checkConsent() {
		SharedPreferences sharedPreferences = getSharedPreferences("is", MODE_PRIVATE);
		// A missing key reads as true, so a fresh install shows the dialog.
		boolean isfer = sharedPreferences.getBoolean("isfer", true);
		editor = sharedPreferences.edit();
		if (isfer) {
			showDialog();
		}else {
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
	}

	private void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
		//载入布局
		TextView privacy_tipsview = inflate.findViewById(R.id.privacy_tips);
		privacy_tipsview.setText(initAssets("privacy1.txt"));
		builder.setView(inflate);     //让builder加载我们自定义修改过的布局

		TextView but_ok = inflate.findViewById(R.id.but_ok);      //确认按钮
		TextView but_return = inflate.findViewById(R.id.but_return);      //取消按钮
		TextView YinSi = inflate.findViewById(R.id.YinSi);      //隐私政策
		TextView YongHu = inflate.findViewById(R.id.YongHu);      //用户协议

		// With cancel off, back and outside taps do nothing, so the user has to press a button.
		builder.setCancelable(false);
		builder.create();
        AlertDialog dialog = builder.show();
        dialog.getWindow().getDecorView().setBackground(null);         //清除对话框窗口背景

		//监听
		but_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PrivacyActivity.this,MainActivity.class);
				startActivity(intent);
				dialog.dismiss();
				PrivacyActivity.this.finish();
				// Written after finish is called; commit writes synchronously, so the flag is
				// stored before onClick returns.
				editor.putBoolean("isfer",false);
				editor.commit();
			}
		});

		//监听
		but_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining only closes the dialog, finishes the activity and saves nothing.
				dialog.dismiss();
				PrivacyActivity.this.finish();
			}
		});

			YinSi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// sContent and sTitle are static, so the last opened document stays in them
					// after the activity finishes.
					sContent = initAssets("privacy3.txt");
					sTitle = "用户隐私政策";
					showContentDialog(sTitle,sContent);
				}
			});

			YongHu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sContent = initAssets("privacy2.txt");
					sTitle = "用户服务协议";
					showContentDialog(sTitle,sContent);
				}
			});
	}
   //显示第二个对话框
	private void showContentDialog(String title,String content){
		AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyActivity.this);
		View infl = LayoutInflater.from(PrivacyActivity.this).inflate(R.layout.dialog_privacy_content, null);
		TextView privacy_title = infl.findViewById(R.id.privacy_title);	//标题
		privacy_title.setText(title);
		TextView privacy_content = infl.findViewById(R.id.privacy_content);	//内容
		privacy_content.setText(content);

		builder.setView(infl);

		TextView but_ok_confirm = infl.findViewById(R.id.but_ok_confirm);      //返回按钮

		builder.setCancelable(false);
		builder.create();
		AlertDialog dialog = builder.show();
        dialog.getWindow().getDecorView().setBackground(null);

		but_ok_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes this dialog; the consent dialog under it shows again.
				dialog.dismiss();
			}
		});

	}

	/**
	 * 读取txt内的内容
	 */
	public String initAssets(String fileName){
		// On IOException, such as a missing asset, the result stays null, and setText then shows
		// empty text.
		String resultString = null;
		try {
			resultString = getString(this.getAssets().open(fileName));
		}catch (IOException e) {
			e.printStackTrace();
		}
		return resultString;
	}

	public static String getString(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		try {
			// Every Java platform must support UTF-8, so this catch does not run in practice.
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				// Turns each literal backslash-n pair in the asset into a real line break; for
				// example the text a\nb becomes two lines, and each line then gets a trailing
				// newline, so the result ends with one.
				line = line.replace("\\n", "\n");
				sb.append(line);
				sb.append("\n");
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After a read error, the text read up to that point is still returned.
		return sb.toString();
	}

	public static String sContent = "";
	public static String sTitle = "";



}
