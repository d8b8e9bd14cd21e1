/*
 * Shows the user's saved licence plates in a list and sends the chosen plate on according to the
 * "type" extra read in onCreate. For "ordercar" it opens OrderNewActivity with the plate and
 * closes. For "outtimecar" it returns the plate to the calling screen as a result. The list is the
 * Items of MainnewActivity.resCarno.Data, which must already hold a ResCarno before this screen
 * opens. A plate created in CreatePlateActivity comes back through onActivityResult, is appended
 * to that same shared list, and the list view is rebuilt.
 */
package com.prirazo.mlpark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.CarnoInfo;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.ui.adapter.CarListAdapter;
import com.prirazo.mlpark.util.ImageUtility;

import java.util.ArrayList;
import java.util.List;

public class PlatePayActivity extends BaseActivity {

    @BindView(R.id.ic_common_back)
    ImageView back;
    @BindView(R.id.common_tiltle)
    TextView title;
    @BindView(R.id.common_backview)
    View backview;
    @BindView(R.id.common_text)
    TextView addcar;
    @BindView(R.id.platepay_carlist)
    ListView carlist;

    private Context context;
    /**
     * Replaced in initViews by the list held in MainnewActivity.resCarno, so a ListView position
     * indexes straight into that shared list.
     */
    private List<CarnoInfo> carnoInfos = new ArrayList<>();
    private CarListAdapter adapter;
    //1: ordercar
    //2: outtimecar
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platepay);
        context = this;
        setFinishStyle(FinishStyle.FINISH_POP);

        ButterKnife.bind(this);

        // getStringExtra is dereferenced directly, so callers must put a "type" extra.
        if (getIntent().getStringExtra("type").equals("ordercar")) {
            type = 1;
        } else if (getIntent().getStringExtra("type").equals("outtimecar")) {
            type = 2;
        }
        initViews();
    }

    private void initViews() {
        title.setText("选择要缴费的车牌");
        addcar.setVisibility(View.VISIBLE);
        addcar.setText("新车牌");

        carnoInfos = MainnewActivity.resCarno.Data.Items;
        adapter = new CarListAdapter(context, carnoInfos);
        carlist.setAdapter(adapter);

        carlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    //跳转到下单页面
                    setFinishStyle(FinishStyle.FINISH_NONE);
                    Intent intent = new Intent(context, OrderNewActivity.class);
                    intent.putExtra("PlateNumber", carnoInfos.get(position).CarNo);
                    pushActivity(intent);
                    finish();
                } else if (type == 2) {
                    //将所选车牌返回给调用页面
                    Intent intent = new Intent();
                    intent.putExtra("PlateNumber", carnoInfos.get(position).CarNo);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the click listener above still
                // gets it; the touch only changes the back icon's alpha according to the action.
                ImageUtility.setImageAlpha(back, event.getAction());
                return false;
            }
        });
        addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreatePlateActivity.class);
                // Request code 1 is not checked in onActivityResult, which tests only resultCode.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        addcar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageUtility.setTextAlpha(addcar, event.getAction(), context);
                return false;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as a new plate carrying a "carno" extra; other results
        // leave the list unchanged.
        if (resultCode == RESULT_OK) {
            String carno = data.getStringExtra("carno");
            //添加到车牌列表
            CarnoInfo carnoInfo = new CarnoInfo();
            carnoInfo.CarNo = carno;
            MainnewActivity.resCarno.Data.Items.add(carnoInfo);
            //更新UI
            carnoInfos = MainnewActivity.resCarno.Data.Items;
            // A new adapter is built over the same list instead of notifying the old one, which
            // also redraws the new row.
            adapter = new CarListAdapter(context, carnoInfos);
            carlist.setAdapter(adapter);
        }
    }
}
