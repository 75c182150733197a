/*
 * Report screen: the ReportModel passed in the intent under "community_report_subject" supplies
 * the target id and a status that picks which presenter call is made. The left button clears the
 * text and closes the screen. The right button checks the trimmed text and sends targetId and
 * content through reportHost or reportRevert. The IReportView callbacks show a toast and, on
 * success, close the screen.
 */
package com.jalterio.shop.community.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.model.ReportModel;
import com.jalterio.shop.community.presenter.IReportPresenter;
import com.jalterio.shop.community.presenter.ReportPresenter;

import java.util.HashMap;

/**
 * Describe:举报界面
 */
public class ReportActivity extends BaseActivity implements IReportView {

    @BindView(R.id.et_report)
    EditText report_ET;

    /**
     * Values of ReportModel.status that onClick matches to choose between reportHost and
     * reportRevert.
     */
    public static final String REPORT_HOST = "report_host";

    public static final String REPORT_REVERT = "report_revert";

    /**
     * Empty until initBundle copies the model's status; an empty status matches neither case, so
     * submitting would send nothing.
     */
    private String current_status = "";

    private ReportModel reportModel;

    private IReportPresenter iReportPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        iReportPresenter = new ReportPresenter(this);
        initBundle();
    }

    private void initBundle() {
        reportModel = (ReportModel) getIntent().getSerializableExtra("community_report_subject");
        // Without a model there is no target to report, so the screen closes at once.
        if (reportModel == null) {
            finish();
        } else {
            current_status = reportModel.status;
        }
    }

    /**
     * 左边返回按钮与右边提交按钮的控制
     */
    @OnClick({R.id.rl_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                report_ET.setText("");
                finish();
                break;
            case R.id.tv_right:
                String content = report_ET.getText().toString().trim();
                // Text made only of spaces, such as "   ", trims to "" and just shows a toast,
                // with no request sent.
                if (TextUtils.isEmpty(content)) {
                    GlobalUtil.shortToast("内容不能为空哦!");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("targetId", reportModel.targetId);
                params.put("content", content);

                // Any status other than the two constants matches no case, so no request is sent.
                switch (current_status) {
                    case REPORT_HOST:
                        iReportPresenter.reportHost(params);
                        break;
                    case REPORT_REVERT:
                        iReportPresenter.reportRevert(params);
                        break;
                }
                break;
        }
    }

    @Override
    public void reportSuccess() {
        GlobalUtil.shortToast("举报成功!");
        // Only success closes the screen; after a failure the text stays in place so it can be
        // submitted again.
        finish();
    }

    @Override
    public void reportFailure() {
        GlobalUtil.shortToast("举报失败!");
    }
}
