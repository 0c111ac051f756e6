/*
 * Lets the user add a new consignee or edit an existing one, with province, city and district
 * chosen from three chained spinners filled from a local region database. onCreate reads the mode
 * and the optional consignee from the intent, binds the views, loads the provinces and copies the
 * consignee's fields into the form. loadCities and loadDistricts rebuild the lower spinners and
 * reselect the consignee's saved city and district when editing. The selection listeners and the
 * save listener reach the private fields only through the static accessors at the end. The region
 * lists are refilled in place, so the adapters and the lists the getters return stay in step.
 */
package com.soldavio.www.function.adress;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConsigneeProvinceSelectedListener;
import unnamed.ConsigneeCitySelectedListener;
import unnamed.RegionSelectListener;
import unnamed.SaveConsigneeClickListener;
import unnamed.CityDatabase;
import unnamed.CodedItem;
import unnamed.Consignee;

public class AddConsigneeActivity extends BaseActivity{
    private Spinner provinceSpinner = null;
    private Spinner citySpinner = null;
    private Spinner districtSpinner = null;
    /**
     * The codes here and the names below hold the current region choice; in this class they are
     * written only through the static setters.
     */
    private String provinceCode = null;
    private String cityCode = null;
    private String districtCode = null;

    private CityDatabase dbManager;

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText zipcodeEdit;
    private Button saveButton;

    private String provinceName = null;
    private String cityName = null;
    private String districtName = null;
    /**
     * The value 3 means edit. Any other value, including the default 2 when the extra is absent,
     * gets the add title, and no consignee id is set.
     */
    private int type;

    /**
     * This is null when the intent carries no consignee. Edit mode needs it, because initData
     * reads its id.
     */
    private Consignee consignee;
    private String consigneeId;
    /**
     * initData creates these lists once and loadRegions refills them in place, so a list returned
     * by a static getter stays the same object across reloads.
     */
    private List<CodedItem> provinces;
    private List<CodedItem> cities;
    private List<CodedItem> districts;
    private ProgressDialog progressDialog;

    @Override
    protected void onActionBarItemClick(int destination) {
        // Only destination 4 is handled, and it closes the screen; other action bar items do
        // nothing here.
        if (destination == 4){
            this.finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_edit_address);
        type = getIntent().getIntExtra("com.soldavio.www.intent.extra.TYPE", 2);
        if (type == 3) {
            super.setTitleText(R.string.edit_address);
        } else {
            super.setTitleText(R.string.add_address);
        }

        consignee = (Consignee) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE");
        // initViews must run first, because initData sets adapters on the spinners it looks up and
        // fills the edit fields.
        initViews();
        initData();
    }

    private void initViews() {
        provinceSpinner = (Spinner) findViewById(R.id.province);
        citySpinner = (Spinner) findViewById(R.id.city);
        districtSpinner = (Spinner) findViewById(R.id.district);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone_number);
        addressEdit = (EditText) findViewById(R.id.address);
        zipcodeEdit = (EditText) findViewById(R.id.zipcode);
        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(new SaveConsigneeClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saving_address));
        // Because it cannot be cancelled, the back key does not dismiss the saving dialog; it
        // stays until code dismisses it.
        progressDialog.setCancelable(false);
    }

    private void initData() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        dbManager = new CityDatabase(this);
        if (type == 3) {
            // In add mode this stays null, and getConsigneeId returns null.
            consigneeId = consignee.id;
        }
        // Provinces must be loaded before fillConsignee, which looks up the saved province's index
        // in this list.
        loadProvinces();
        fillConsignee();
    }

    /**
     * Loads every province row, binds the names to the province spinner and attaches the listener
     * that reacts to a choice.
     */
    public void loadProvinces() {
        final String sql = "select * from province";
        loadRegions(sql, null, provinces);
        provinceSpinner.setAdapter(createRegionAdapter(provinces));
        provinceSpinner.setOnItemSelectedListener(new RegionSelectListener(this));
    }

    /**
     * Replaces the city list with the rows whose pcode equals provinceId, then rebinds the city
     * spinner.
     */
    public void loadCities(String provinceId) {
        final String sql = "select * from city where pcode=?";
        loadRegions(sql, new String[]{provinceId}, cities);
        citySpinner.setAdapter(createRegionAdapter(cities));
        citySpinner.setOnItemSelectedListener(new ConsigneeProvinceSelectedListener(this));
        if (consignee != null) {
            // The region is read as comma-separated parts, province first, then city, then
            // district. For "P,C,D", index 1 gives "C". indexOf compares with CodedItem.equals,
            // and a result of -1 leaves the selection alone.
            int cityIndex = cities.indexOf(new CodedItem(consignee.region.split(",")[1]));
            if (cityIndex >= 0) {
                citySpinner.setSelection(cityIndex);
            }
        }
    }

    /**
     * Works the same way as loadCities, one level down, and preselects part 2 of the region.
     */
    public void loadDistricts(String cityId) {
        final String sql = "select * from district where pcode=?";
        loadRegions(sql, new String[]{cityId}, districts);
        districtSpinner.setAdapter(createRegionAdapter(districts));
        districtSpinner.setOnItemSelectedListener(new ConsigneeCitySelectedListener(this));
        if (consignee != null) {
            int districtIndex = districts.indexOf(new CodedItem(consignee.region.split(",")[2]));
            if (districtIndex >= 0) {
                districtSpinner.setSelection(districtIndex);
            }
        }
    }

    /**
     * Does nothing in add mode. Otherwise it copies the consignee's fields into the form and
     * selects its province.
     */
    private void fillConsignee() {
        if (consignee != null) {
            // String concatenation turns a null field into the text "null" instead of throwing.
            nameEdit.setText("" + consignee.name);
            phoneEdit.setText("" + consignee.phone);
            addressEdit.setText("" + consignee.address);
            zipcodeEdit.setText("" + consignee.zipcode);
            // The region must have at least three comma-separated parts, or indexing part 2 throws
            // ArrayIndexOutOfBoundsException.
            String[] regionInfo = consignee.region.split(",");
            provinceSpinner.setSelection(provinces.indexOf(new CodedItem(regionInfo[0])));
            districtSpinner.setSelection(districts.indexOf(new CodedItem(regionInfo[2])));
        }
    }

    /**
     * Empties the given list and refills it from the query. If reading fails, the list keeps the
     * rows read so far. The catch takes every Exception, so the close calls after it still run.
     */
    private void loadRegions(String sql, String[] args, List<CodedItem> region) {
        dbManager.open();
        SQLiteDatabase db = dbManager.getDatabase();
        region.clear();
        try {
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // The code is found by column name, but the name is read by position, so it
                // depends on the table's column order.
                String code = cursor.getString(cursor.getColumnIndex("code"));
                // the region name is stored as a GBK-encoded blob in the third column
                byte[] data = cursor.getBlob(2);
                String name = new String(data, "gbk");
                CodedItem item = new CodedItem();
                item.setName(name);
                item.setCode(code);
                region.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        dbManager.close();
    }

    /**
     * Names keep the list's order, so spinner position i is element i of the list it was built
     * from.
     */
    private ArrayAdapter<String> createRegionAdapter(List<CodedItem> data) {
        List<String> strings = toNameList(data);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private static List<String> toNameList(List<CodedItem> data) {
        List<String> names = new ArrayList<>();
        for (CodedItem item : data) {
            names.add(item.getName());
        }
        return names;
    }

    // Static accessors
    public static String setProvinceName(AddConsigneeActivity activity, String name) {
        // Each setter stores the value and returns it unchanged, so a caller can assign and use it
        // in one expression.
        activity.provinceName = name;
        return name;
    }

    /**
     * Returns the field's own list, so a caller's changes are visible to this activity.
     */
    public static List<CodedItem> getProvinces(AddConsigneeActivity activity) {
        return activity.provinces;
    }

    public static String setProvinceCode(AddConsigneeActivity activity, String code) {
        activity.provinceCode = code;
        return code;
    }

    public static List<CodedItem> getCities(AddConsigneeActivity activity) {
        return activity.cities;
    }

    public static String setCityName(AddConsigneeActivity activity, String name) {
        activity.cityName = name;
        return name;
    }

    public static List<CodedItem> getDistricts(AddConsigneeActivity activity) {
        return activity.districts;
    }

    public static EditText getNameEdit(AddConsigneeActivity activity) {
        return activity.nameEdit;
    }

    public static String setCityCode(AddConsigneeActivity activity, String code) {
        activity.cityCode = code;
        return code;
    }

    public static EditText getPhoneEdit(AddConsigneeActivity activity) {
        return activity.phoneEdit;
    }

    public static String setDistrictName(AddConsigneeActivity activity, String name) {
        activity.districtName = name;
        return name;
    }

    public static EditText getAddressEdit(AddConsigneeActivity activity) {
        return activity.addressEdit;
    }

    public static String setDistrictCode(AddConsigneeActivity activity, String code) {
        activity.districtCode = code;
        return code;
    }

    public static EditText getZipcodeEdit(AddConsigneeActivity activity) {
        return activity.zipcodeEdit;
    }

    public static String getProvinceCode(AddConsigneeActivity activity) {
        return activity.provinceCode;
    }

    public static String getCityCode(AddConsigneeActivity activity) {
        return activity.cityCode;
    }

    public static String getDistrictCode(AddConsigneeActivity activity) {
        return activity.districtCode;
    }

    public static String getConsigneeId(AddConsigneeActivity activity) {
        return activity.consigneeId;
    }

    public static ProgressDialog getProgressDialog(AddConsigneeActivity activity) {
        return activity.progressDialog;
    }

    public static String getProvinceName(AddConsigneeActivity activity) {
        return activity.provinceName;
    }

    public static String getCityName(AddConsigneeActivity activity) {
        return activity.cityName;
    }

    public static String getDistrictName(AddConsigneeActivity activity) {
        return activity.districtName;
    }

    public static int getType(AddConsigneeActivity activity) {
        return activity.type;
    }
}
