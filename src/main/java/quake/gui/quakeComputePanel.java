/*
 * Builds a Swing form that locates a seismic event from three sensors. A top strip holds the time,
 * channel, magnitude, trial depth and the computed latitude, longitude and depth; a three-row grid
 * holds each sensor's number, position, elevation, PS time, velocities and distance. When a field
 * holding a valid number loses focus, a chain runs that may ask observers for well data, picks Vp
 * and Vs at the trial depth, turns a PS time into a distance and fills a sensor's position from
 * the sensor table. Once all three rows have a positive distance, it solves for the location.
 * Sensor table and well data come in through setSensors and setData; a stored result is loaded by
 * setComputedData and read back by getComputedData.
 */
package quake.gui;

import cmn.cmnString;
import cmn.cmnStruct;

import event.eventFileDataStruct;

import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import quake.math.quakeMath;
import quake.quakeSensorsDataStruct;
import quake.quakeSensorsStruct;

/**
 * Talks to its owner only through string messages on the shared Observable: "Add Quake Data",
 * "Clear Edit" and "Get Well Velocity & Time Data".
 */
public class quakeComputePanel extends JPanel implements ActionListener{
  //Well data rows: top and base depth
  public static final int _TOP = 0;
  public static final int _BASE = 1;
  //Well data rows: average velocities
  public static final int _VAc = 39;
  /**
   * Both velocity constants, like _TOP and _BASE, are row indices handed to stZeke.getRow together
   * with a depth-interval index; getVelocities reads the velocity rows only when stZeke reports
   * iVAc and iVAs above -1.
   */
  public static final int _VAs = 40;

  //Columns of the computed sensor data
  public static final int _S_No = 0;
  /**
   * Column indices into quakeSensorsDataStruct.data; getComputedData and setComputedData map the
   * grid's text columns onto these five slots.
   */
  public static final int _S_PSt = 1;
  public static final int _S_Vp = 2;
  public static final int _S_Vs = 3;
  public static final int _S_R = 4;

  private cmnStruct stCMN = null;
  private Observable notifier = null;
  //Text field columns
  private static final int _SENSORS = 0;
  /**
   * Column indices into each row of txt; they must stay in the same order as the sCOLUMNS labels,
   * because column j of the grid sits under header button j.
   */
  private static final int _LATITUDE = 1;
  private static final int _LONGITUDE = 2;
  private static final int _ELEVATION = 3;
  private static final int _DEL_PS = 4;
  private static final int _Vp = 5;
  private static final int _Vs = 6;
  private static final int _DISTANCE = 7;
  private static final int _TEXTFIELDS = 8;
  /**
   * Equals the number of sCOLUMNS labels and sets both the header button count and the width of
   * every grid row.
   */
  private static final int COLUMNS = 8;

  private static final String[] sCOLUMNS = {"Sensors","Latitude","Longitude",
                                  "Elevation","PS (msec)","Vp (m/sec)","Vs (m/sec)","R [m]"};
  /**
   * Number of sensor rows in the grid; checkDistance only starts a solution when exactly this many
   * rows (three) hold a positive distance.
   */
  public static int TOTAL = 3;

  //Sensor Data
  private quakeSensorsStruct stSensor = null;

  //View Matrix
  private int[] iView = {0,0,0};

  //Passed to quakeMath
  private int[] iSensor = {0,0,0};
  /**
   * Slot-ordered inputs filled by getData: latitudes and longitudes as typed, hn as elevations
   * converted to meters, and rn as distances; dOut receives latitude, longitude and depth in
   * meters.
   */
  private double[] dLat = {0,0,0};
  private double[] dLong = {0,0,0};
  private double[] rn = {0,0,0};
  private double[] hn = {0,0,0};
  private double[] dOut = {0,0,0};

  public static final int _ADD = 0;
  public static final int _MODIFY = 1;
  /**
   * In _ADD mode every call to getComputedData draws a fresh unique key; in _MODIFY mode the key
   * loaded by setComputedData is reused so the stored record is replaced rather than duplicated.
   */
  private int iAction = _ADD;
  private String sKEY = new String("0");


  //Well Drilling Parameters
  private iqstratHeadersStruct stHeader = null;
  private eventFileDataStruct stZeke = null;
  /**
   * Reference elevation from the well header, chosen in setData; stays 0 until a header with a
   * positive elevation arrives.
   */
  private double dElev = 0;

  //Velocities from the well data used for Vp and Vs
  private double Vp = 0;
  /**
   * Kept between calls: getVelocities overwrites them only when a well-data interval contains the
   * trial depth, otherwise the previous pair is reused.
   */
  private double Vs = 0;

  /**
   * Number of well-data rows reported by the owner; setButtons lets the trial depth be edited only
   * when it is positive.
   */
  private int iRows = 0;

  private JTextField txtTime = new JTextField();
  private JTextField txtChannel = new JTextField();
  private JTextField txtMag = new JTextField();
  private JTextField txtTry = new JTextField();
  private JTextField txtLat = new JTextField();
  private JTextField txtLong = new JTextField();
  private JTextField txtDpth = new JTextField();

  /**
   * Sensor grid indexed [row][column], created in jbInit and emptied by close.
   */
  private JTextField[][] txt = null;
  private JButton btnAdd = new JButton();
  private JButton btnClear = new JButton();

  public quakeComputePanel(cmnStruct stCMN,Observable notifier ){
    // Any exception while building the layout is printed and swallowed, so a failure leaves a
    // partly built panel instead of stopping the caller.
    try{
      this.stCMN = stCMN;
      this.notifier = notifier;
      jbInit();
      setButtons();
    }
    catch(Exception e){
       e.printStackTrace();
    }
  }

  /**
   * Stacks the top strip, a header row of column buttons and the three sensor rows, with Add and
   * Clear along the bottom.
   */
  private void jbInit() throws Exception{
      JPanel pnlTop = new JPanel();
      JPanel pnlWestTop = new JPanel();
      JPanel pnlCenterTop = new JPanel();
      JPanel pnlBottom = new JPanel();
      JPanel pnlMiddle = new JPanel();

      JPanel pnlRows = null;
      JPanel[] pnlRow = null;
      JPanel[] pnlLeft = null;
      JPanel[] pnlRight = null;
      JPanel[][] pnlPopulate = null;
      JPanel pnlButtons = new JPanel();

      TitledBorder border1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
                                      Color.white,new Color(168,168,168)),
                      "Seismic Event Location Calculator");

      border1.setTitleFont(new Font("Dialog", Font.BOLD, 11));

      this.setLayout(new BorderLayout());
      this.setBorder(border1);
      pnlTop = buildTopPanel();

      pnlMiddle.setLayout( new BorderLayout() );
      pnlBottom.setLayout( new BorderLayout() );
      pnlWestTop.setLayout( new GridLayout());
      pnlCenterTop.setLayout( new GridLayout());

     pnlBottom.add( pnlWestTop,BorderLayout.WEST );
     pnlBottom.add( pnlCenterTop, BorderLayout.CENTER );



      // The header buttons only serve as column labels and get no listener; the Sensors label goes
      // west and the rest share a grid in the center, matching the split used by each data row.
      JButton[] btn = new JButton[COLUMNS];



        for(int j=0;j<COLUMNS;j++){
          btn[j] = new JButton();
          btn[j].setText(sCOLUMNS[j]);


          if (j==_SENSORS){pnlWestTop.add(btn[j],null);}
          else
          if (j < COLUMNS){
           pnlCenterTop.add(btn[j],null);
          }
        }

       pnlRows = new JPanel();
       pnlRows.setLayout( new GridLayout(TOTAL,1) );
       pnlRow = new JPanel[TOTAL];
       pnlLeft = new JPanel[TOTAL];
       pnlRight= new JPanel[TOTAL];
       pnlPopulate = new JPanel[TOTAL][COLUMNS];
       txt = new JTextField[TOTAL][COLUMNS];
       for(int i=0;i<TOTAL;i++){
         pnlRow[i] = new JPanel();
         pnlRow[i].setLayout( new BorderLayout());

         pnlLeft[i] = new JPanel();
         pnlLeft[i].setLayout( new BorderLayout());
         // Giving the row's sensor cell the same preferred size as the Sensors header keeps the
         // remaining columns aligned under their labels.
         pnlLeft[i].setPreferredSize(btn[_SENSORS].getPreferredSize());
         pnlRight[i] = new JPanel();
         pnlRight[i].setLayout( new GridLayout());

         for(int j=0;j<COLUMNS;j++){
           pnlPopulate[i][j] = new JPanel();
           pnlPopulate[i][j].setLayout(new BorderLayout());
         }

         for(int j=0;j<COLUMNS;j++){
           txt[i][j] = new JTextField();

           //Set default values
           if (j >0){txt[i][j].setText("0.0");}
           // Latitude, longitude and elevation are read-only because loadSensorLocation fills them
           // from the sensor table.
           if (j >0 && j <= _ELEVATION){txt[i][j].setEditable(false);}
           txt[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
           // Every field gets its own adapter, which sends focus loss back to focusLost, where the
           // source field decides what runs.
           txt[i][j].addFocusListener(new quakeComputePanelFocusAdapter(this));
           pnlPopulate[i][j].add(txt[i][j],BorderLayout.CENTER);


           if (j==_SENSORS){pnlLeft[i].add( pnlPopulate[i][j],null);}
           else
           {
             pnlRight[i].add( pnlPopulate[i][j],null);
           }
         }
         pnlRows.add( pnlRow[i],null);
         pnlRow[i].add(pnlLeft[i],BorderLayout.WEST);
         pnlRow[i].add(pnlRight[i],BorderLayout.CENTER);

       }

       pnlButtons.setLayout(new GridLayout());
       btnAdd.setFont(new Font("Dialog", Font.BOLD, 11));
       btnAdd.setBorderPainted(true);
       btnAdd.setText("Add");
       btnAdd.addActionListener(this);


       btnClear.setFont(new Font("Dialog", Font.BOLD, 11));
       btnClear.setBorderPainted(true);
       btnClear.setText("Clear");
       btnClear.addActionListener(this);


      this.add(pnlTop,  BorderLayout.NORTH);
      this.add( pnlMiddle, BorderLayout.CENTER );
      pnlMiddle.add(pnlBottom,BorderLayout.NORTH);
      pnlMiddle.add(pnlRows,BorderLayout.CENTER);
      this.add(pnlButtons, BorderLayout.SOUTH);

      pnlButtons.add(btnAdd, null);
      pnlButtons.add(btnClear, null);

  }
  /**
   * Lays out the event fields: time on the west and the rest in one grid row to its right.
   */
  private JPanel buildTopPanel(){
    JPanel pnlTop = new JPanel();

     JPanel pnlTime = new JPanel();
     JPanel pnlState = new JPanel();
     JPanel pnlChannel = new JPanel();
     JPanel pnlTry = new JPanel();
     JPanel pnlMag = new JPanel();
     JPanel pnlLat = new JPanel();
     JPanel pnlLong = new JPanel();
     JPanel pnlDepth = new JPanel();


     TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                           new Color(165,163,151)),
                                           "MM/dd/yyyy HH:mm:ss.S");

     border1.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Channel");

     border2.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Depth (try) [ft]");

     border3.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Magnitude");

     border4.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Latitude");

     border5.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Longitude");

     border6.setTitleFont(new Font("Dialog", Font.BOLD, 11));

     TitledBorder border7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                          new Color(165,163,151)),
                                          "Depth [ft]");

     border7.setTitleFont(new Font("Dialog", Font.BOLD, 11));

    pnlTop.setLayout( new BorderLayout() );

     //Time
     pnlTime.setLayout( new BorderLayout() );
     pnlTime.setBorder(border1);
     txtTime.setText("");
     txtTime.setColumns(15);
     txtTime.setHorizontalAlignment(SwingConstants.RIGHT);
     txtTime.addFocusListener(new quakeComputePanelFocusAdapter(this));
     pnlTop.add( pnlTime, BorderLayout.WEST );
     pnlTime.add(txtTime, BorderLayout.CENTER);

     //State or Channel
     pnlChannel.setLayout( new BorderLayout() );
     pnlChannel.setBorder(border2);
     txtChannel.setText("");
     txtChannel.setHorizontalAlignment(SwingConstants.RIGHT);
     txtChannel.addFocusListener(new quakeComputePanelFocusAdapter(this));
     pnlState.setLayout( new GridLayout() );
     pnlTop.add(pnlState, BorderLayout.CENTER );
     pnlState.add(pnlChannel,null);
     pnlChannel.add(txtChannel, BorderLayout.CENTER);

     //Magnitude
    pnlMag.setLayout( new BorderLayout() );
    pnlMag.setBorder(border4);
    txtMag.setText("0.0");
    txtMag.setHorizontalAlignment(SwingConstants.RIGHT);
    txtMag.addFocusListener(new quakeComputePanelFocusAdapter(this));
    pnlState.add(pnlMag ,null);
    pnlMag.add(txtMag, BorderLayout.CENTER);

     //Try
     pnlTry.setLayout( new BorderLayout() );
     pnlTry.setBorder(border3);
     txtTry.setText("0.0");
     // Starts read-only; setButtons makes the trial depth editable once setRows reports well-data
     // rows.
     txtTry.setEditable(false);
     txtTry.setHorizontalAlignment(SwingConstants.RIGHT);
     txtTry.addFocusListener(new quakeComputePanelFocusAdapter(this));
     pnlState.add(pnlTry ,null);
     pnlTry.add(txtTry, BorderLayout.CENTER);

     //Latitude
    pnlLat.setLayout( new BorderLayout() );
    pnlLat.setBorder(border5);
    txtLat.setText("0.0");
    // Latitude, longitude and depth are outputs written by compute and reset by checkDistance and
    // clear, so they are never edited by hand.
    txtLat.setEditable(false);
    txtLat.setHorizontalAlignment(SwingConstants.RIGHT);
    txtLat.addFocusListener(new quakeComputePanelFocusAdapter(this));
    pnlState.add(pnlLat ,null);
    pnlLat.add(txtLat, BorderLayout.CENTER);

    //Longitude
    pnlLong.setLayout( new BorderLayout() );
    pnlLong.setBorder(border6);
    txtLong.setText("0.0");
    txtLong.setEditable(false);
    txtLong.setHorizontalAlignment(SwingConstants.RIGHT);
    txtLong.addFocusListener(new quakeComputePanelFocusAdapter(this));
    pnlState.add(pnlLong ,null);
    pnlLong.add(txtLong, BorderLayout.CENTER);

    //Default Depth
    pnlDepth.setLayout( new BorderLayout() );
    pnlDepth.setBorder(border7);
    txtDpth.setText("0.0");
    txtDpth.setEditable(false);
    txtDpth.setHorizontalAlignment(SwingConstants.RIGHT);
    txtDpth.addFocusListener(new quakeComputePanelFocusAdapter(this));
    pnlState.add(pnlDepth ,null);
    pnlDepth.add(txtDpth, BorderLayout.CENTER);

    return pnlTop;
  }

  /**
   * Drops all references and deletes the header and well structures; afterwards the text fields
   * are null, so no other method of the panel may be called.
   */
  public void close(){
     notifier = null;
     stCMN = null;
     stSensor = null;
     sKEY = null;

     if (stHeader != null){stHeader.delete();}
     stHeader = null;
     if (stZeke != null){stZeke.delete();}
     stZeke = null;

     txtTime = null;
     txtChannel = null;
     txtMag = null;
     txtTry = null;
     txtLat = null;
     txtLong = null;
     txtDpth = null;

     for(int i=0;i<TOTAL;i++){
        for(int j=0;j<COLUMNS;j++){
         txt[i][j] = null;
        }
      }
      txt = null;
      btnAdd = null;
     btnClear = null;



  }
  /**
   * Copies each row marked in iView into the next free slot of the solver arrays, up to three
   * slots, then runs compute.
   */
  private void getData(){
  int iPoint = 0;

  for(int i=0;i<TOTAL;i++){
      if (iView[i] == 1 && iPoint < 3){
          iSensor[iPoint] = i+1;
          dLat[iPoint] = cmnString.stringToDouble(txt[i][_LATITUDE].getText());
          dLong[iPoint] = cmnString.stringToDouble(txt[i][_LONGITUDE].getText());
          // Sensor elevations are typed in feet and converted to meters, e.g. 1000 ft becomes
          // 304.8 m.
          hn[iPoint] = .3048 * cmnString.stringToDouble(txt[i][_ELEVATION].getText());
          rn[iPoint] = cmnString.stringToDouble(txt[i][_DISTANCE].getText());
          iPoint++;
      }
    }
  compute();

  }
  /**
   * Picks Vp and Vs from the well data for the trial depth by turning each interval's top and base
   * depths into values relative to dElev.
   */
  private void getVelocities(){

  double   dTry    = cmnString.stringToDouble(txtTry.getText());
  double   dTop    = 0;
  double   dBase   = 0;

  if (stZeke == null)
   {return;}
  else
  if (stZeke.iVAc > -1 && stZeke.iVAs > -1){
    for(int i=0;i<stZeke.iRows;i++){
      // For example, with dElev 1500, top 1000 and base 1200, dTop is 500 and dBase is 300, so a
      // trial value of 400 selects that interval; if several intervals match, the last one wins.
      dTop = (dElev - stZeke.getRow(_TOP,i));
      dBase = (dElev - stZeke.getRow(_BASE,i));
      if (dTry < dTop && dTry >= dBase){
          Vp = stZeke.getRow(_VAc,i);
          Vs = stZeke.getRow(_VAs,i);
        }
    }
  }

  }

  /**
   * Packs the event fields and all three sensor rows into a new record; text that is not a number
   * is converted by cmnString.stringToDouble.
   */
  public quakeSensorsDataStruct getComputedData(){
      quakeSensorsDataStruct stComputed = new quakeSensorsDataStruct();

      // Runs on every call in _ADD mode, so two calls before an Add produce two different keys.
      if (iAction == _ADD){sKEY = cmnString.UniqueName(); }
      stComputed.sKEY = new String(sKEY);
      stComputed.sTime = new String(txtTime.getText());
      stComputed.sChannel = new String(txtChannel.getText());
      stComputed.dMagnitude = cmnString.stringToDouble(txtMag.getText());
      stComputed.dLatitude = cmnString.stringToDouble(txtLat.getText());
      stComputed.dLongitude = cmnString.stringToDouble(txtLong.getText());
      stComputed.depth = cmnString.stringToDouble(txtDpth.getText());

      for(int i=0;i<TOTAL;i++){
        stComputed.data[i][_S_No] = cmnString.stringToDouble(txt[i][_SENSORS].getText());
        stComputed.data[i][_S_PSt] = cmnString.stringToDouble(txt[i][_DEL_PS].getText());
        stComputed.data[i][_S_Vp] = cmnString.stringToDouble(txt[i][_Vp].getText());
        stComputed.data[i][_S_Vs] = cmnString.stringToDouble(txt[i][_Vs].getText());
        stComputed.data[i][_S_R] = cmnString.stringToDouble(txt[i][_DISTANCE].getText());
      }

      return stComputed;
  }
  /**
   * Re-evaluates both controls from scratch after each action and focus loss: the trial depth
   * needs well-data rows, and Add needs a non-empty time.
   */
  private void setButtons(){
      txtTry.setEditable(false);
      btnAdd.setEnabled(false);
      //Enable once there are data rows
      if (iRows > 0){
        txtTry.setEditable(true);
       }
      //Waiting on time data
      if (txtTime.getText().length() > 0){
        btnAdd.setEnabled(true);
      }
   }
   public void setSensors(quakeSensorsStruct stSensor){
    this.stSensor = stSensor;
 }
  /**
   * Stores the header and well data and takes the elevation from the first positive value among
   * GL, KB and DF; if none is positive, dElev keeps its previous value.
   */
  public void setData(iqstratHeadersStruct stHeader, eventFileDataStruct stZeke){
    this.stHeader = stHeader;
    this.stZeke = stZeke;

    //Get the proper elevation
    if (stHeader != null){
       // E.g. GL 0, KB 1510 and DF 1508 give dElev = 1510.
       if (stHeader.dGL > 0){dElev = stHeader.dGL;}
       else
       if (stHeader.dKB > 0){dElev = stHeader.dKB;}
       else
       if (stHeader.dDF > 0){dElev = stHeader.dDF;}

      }

  }
  /**
   * Called by the owner with the well-data row count, then refreshes which controls are enabled.
   */
  public void setRows(int iRows){
  this.iRows = iRows;
  setButtons();
  }
  /**
   * Loads a stored record for editing and switches to _MODIFY so its key is kept; a null record
   * changes nothing.
   */
  public void setComputedData(quakeSensorsDataStruct stComputed){
    int iSensor = 0;
    if (stComputed != null){
      iAction = _MODIFY;

     sKEY = new String(stComputed.sKEY);
     txtTime.setText(stComputed.sTime);
     txtChannel.setText(stComputed.sChannel);
     txtMag.setText(""+stComputed.dMagnitude);
     txtLat.setText("" + stComputed.dLatitude);
     txtLong.setText("" + stComputed.dLongitude);
     txtDpth.setText("" + stComputed.depth);

     for(int i=0;i<TOTAL;i++){
      // The stored sensor number is a double and is cast to int, so it shows as a whole number and
      // can be matched against the sensor table ids.
      txt[i][_SENSORS].setText("" + (int) stComputed.data[i][_S_No]);
      iSensor = cmnString.stringToInt(txt[i][_SENSORS].getText());
        // Position and elevation are refreshed from the current sensor table rather than taken
        // from the record; without a table, or with no matching id, the fields keep their earlier
        // text.
        if (stSensor != null){
         for(int j=0;j<stSensor.iTotal;j++){
          if (iSensor == stSensor.id[j]){
           txt[i][_LATITUDE].setText(""+stSensor.dLat[j]);
           txt[i][_LONGITUDE].setText(""+stSensor.dLong[j]);
           txt[i][_ELEVATION].setText("" + stSensor.dElev[j]);

          }
         }
        }

       txt[i][_DEL_PS].setText("" + stComputed.data[i][_S_PSt]);
       txt[i][_Vp].setText("" + stComputed.data[i][_S_Vp]);
       txt[i][_Vs].setText("" + stComputed.data[i][_S_Vs]);
       txt[i][_DISTANCE].setText("" + stComputed.data[i][_S_R]);

      }

    }

  }
  /**
   * Returns the form to _ADD mode with key "0" and default values, then tells observers the edit
   * was cleared.
   */
  private void clear(){

  iAction = _ADD;
  sKEY = new String("0");
  txtTime.setText("");
  txtChannel.setText("");
  txtMag.setText("0.0");
  txtLat.setText("0.0");
  txtLong.setText("0.0");
  txtDpth.setText("0.0");

  for(int i=0;i<TOTAL;i++){
   txt[i][_SENSORS].setText("");
   txt[i][_LATITUDE].setText("0.0");
   txt[i][_LONGITUDE].setText("0.0");
   txt[i][_ELEVATION].setText("0.0");
   txt[i][_DEL_PS].setText("0.0");
   txt[i][_Vp].setText("0.0");
   txt[i][_Vs].setText("0.0");
   txt[i][_DISTANCE].setText("0.0");
  }

    if (notifier != null){notifier.notifyObservers(new String("Clear Edit"));}
  }
   /**
    * Solves for the event location and writes it to the top fields; nothing is written when
    * isReady fails.
    */
   private void compute(){

   int        iValue =  0;


   if (isReady()){

    dOut = quakeMath.compute(dLat,dLong,rn,hn);
    //Depth converted from meters to feet, truncated to 3 decimals
    iValue = (int)((3.2808399 * dOut[2]) * 1000);

    // For example, dOut[2] = 1000 m gives 3280.8399 ft, scaled to 3280839.9, cast to 3280839 and
    // divided back to 3280.839.
    double d1 = dOut[0];
    double d2 = dOut[1];
    double d3 = ((double)iValue)/1000;

    txtLat.setText(""+d1);
    txtLong.setText(""+d2);
    txtDpth.setText(""+d3);



    txtDpth.setForeground(Color.black);
    // Red marks a computed depth whose whole-number part equals that of the first sensor row's
    // elevation field; otherwise the colour comes from comparing the two computed coordinates.
    d1 = cmnString.stringToDouble(txt[0][_ELEVATION].getText());
    d2= cmnString.stringToDouble(txtDpth.getText());

    if ((int)d1  ==  (int)d2)
    {txtDpth.setForeground(Color.red);}
    else{
    if (dOut[0] == dOut[1]){
    txtDpth.setForeground(Color.black);
    }
    else{
    txtDpth.setForeground(Color.blue);
    }
   }
  }
  }
  /**
   * Gates the solver on positive distances in the first and third slots of rn.
   */
  private boolean isReady(){
    boolean bReady = false;

    if (rn[0] >0  && rn[2] > 0 && rn[2] > 0){
      bReady = true;
    }

    return bReady;
  }

  /**
   * Only signals the owner; the record itself is built when getComputedData is called.
   */
  private void add(){
    if (notifier != null){notifier.notifyObservers(new String("Add Quake Data"));}
  }
  /**
   * Add and Clear each change state, so the enabled controls are refreshed afterwards.
   */
  @Override
  public void actionPerformed(ActionEvent e){
    if (e.getSource() == btnAdd){add();}
    if (e.getSource() == btnClear){clear();}

    setButtons();

  }
  /**
   * Validates the field that lost focus as a number. On failure it resets that field; on success
   * it runs the update chain. It always refreshes the controls at the end.
   */
  protected void focusLost(FocusEvent e){

  int iSensor = -1;

  boolean bCheck = false;
  String sTest = new String("");
  String sMessage = new String("");
  // Time and channel are free text, so bCheck stays false and only setButtons runs for them.
  if (e.getSource() == txtTime){}
  if (e.getSource() == txtChannel){}
  if (e.getSource() == txtTry){
    bCheck = true;
    sTest = txtTry.getText();
    sMessage = new String("The Depth Value is a Numeric Field");
    }
  if (e.getSource() == txtMag){
    bCheck = true;
    sTest = txtMag.getText();
    sMessage = new String("The Magnitude Value is a Numeric Field");
    }
  if (e.getSource() == txtLat){
    bCheck = true;
    sTest = txtLat.getText();
    sMessage = new String("The Latitude Value is a Numeric Field");
    }
  if (e.getSource() == txtLong){
    bCheck = true;
    sTest = txtLong.getText();
    sMessage = new String("The Longitude Value is a Numeric Field");
    }
  if (e.getSource() == txtDpth){
    bCheck = true;
    sTest = txtDpth.getText();
    sMessage = new String("The Depth Value is a Numeric Field");
    }

  for(int i=0;i<TOTAL;i++){
    for(int j=0;j<COLUMNS;j++){
      if (e.getSource() == txt[i][j]){
        bCheck = true;
       sTest = txt[i][j].getText();
        switch (j){
        case _SENSORS:
              // Marks the sensor column so a bad sensor number clears its row silently instead of
              // showing an error dialog.
              iSensor = 0;
              break;
        case _LATITUDE:
             sMessage = new String("The Latitude Value is a Numeric Field");
             break;
        case _LONGITUDE:
             sMessage = new String("The Longitude Value is a Numeric Field");
             break;
        case _ELEVATION:
             sMessage = new String("The Elevation Value is a Numeric Field");
             break;
        case _DEL_PS:
             sMessage = new String("The Time Difference Value is a Numeric Field");
             break;
        case _Vp:
             sMessage = new String("The Average Velocity Value is a Numeric Field");
             break;
        case _Vs:
             sMessage = new String("The Average Velocity Value is a Numeric Field");
             break;
        case _DISTANCE:
             sMessage = new String("The Distance Value is a Numeric Field");
             break;
        }
      }
    }
    }
    if (bCheck == true){
      if (!cmnString.isNumeric(sTest)){
        if (iSensor == -1){JOptionPane.showMessageDialog(null,
           sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        if (e.getSource() == txtTry){txtTry.setText("0.0");}
        if (e.getSource() == txtMag){txtMag.setText("0.0");}
        if (e.getSource() == txtLat){txtLat.setText("0.0");}
        if (e.getSource() == txtLong){txtLong.setText("0.0");}
        if (e.getSource() == txtDpth){txtDpth.setText("0.0");}

        // A bad sensor number clears the whole row and drops it from iView; a bad value in another
        // column resets only that cell, and only when it held text.
        for(int i=0;i<TOTAL;i++){
          if (e.getSource() == txt[i][_SENSORS]){
              iView[i] = 0;
              txt[i][_SENSORS].setText("");
              for(int j=1;j<COLUMNS;j++){txt[i][j].setText("0.0");}
            }
          for(int j=1;j<COLUMNS;j++){
            if (e.getSource() == txt[i][j]){
              if (sTest.length() > 0){txt[i][j].setText("0.0");}
            }
          }
        }
      }
      else{
        // The order matters: well data is requested first, then velocities and distance are
        // filled, then the sensor position, and checkDistance reads all of these results last.
        checkWellData();
        loadVelocities(e);
        loadSensorLocation(e);
        checkDistance();
      }
    }

    setButtons();
  }
  /**
   * Only acts when the source is a PS cell with a positive time. It writes the current Vp and Vs
   * into that row, and writes a distance from quakeMath.computeDistance only when both velocities
   * are positive.
   */
  private void loadVelocities(FocusEvent e){
  //Based on TRY Depth and Elevation get Vp, Vs
  //Pass this information to checkDistance for computation

  double d1 = 0;
  double d2 = 0;

  getVelocities();

  for(int i=0;i<TOTAL;i++){
    if (e.getSource() == txt[i][_DEL_PS]){
      d1 = cmnString.stringToDouble(txt[i][_DEL_PS].getText());
      if (d1 > 0){
        txt[i][_Vp].setText(""+Vp);
        txt[i][_Vs].setText(""+Vs);
        if (Vp > 0 && Vs > 0){
          d2  = quakeMath.computeDistance(d1,Vp,Vs);
          txt[i][_DISTANCE].setText( "" + d2 );
        }
      }
    }
  }
  }
  /**
   * Asks observers for well data only while none has been set; the reply is expected to arrive
   * through setData.
   */
  private void checkWellData(){
  //Get the latest velocities
   if (stZeke == null && notifier != null){notifier.notifyObservers(new String("Get Well Velocity & Time Data"));}
  }
  /**
   * Marks every row with a positive distance in iView and counts them, and a zero distance unmarks
   * the row.
   */
  private void checkDistance(){
  double d1 = 0;
  int iPoint = 0;
  for(int i=0;i<TOTAL;i++){
    d1 = cmnString.stringToDouble(txt[i][_DISTANCE].getText());
    if (d1 > 0){
    iView[i] = 1;
    iPoint++;
    }
    else if (d1 == 0){iView[i] = 0;}

  }
  // Only a full set of three distances triggers a solution; any fewer resets the computed location
  // to 0.0 so no stale result stays on screen.
  if (iPoint == 3){
  //All data is available in the three sensors
     getData();
  }
  else{
  txtLat.setText("0.0");
  txtLong.setText("0.0");
  txtDpth.setText("0.0");
  }
  }
  /**
   * Fills latitude, longitude and elevation for the row whose sensor field lost focus by finding
   * its number in the sensor table; if no id matches, the fields are left unchanged.
   */
  private void loadSensorLocation(FocusEvent e){
  int iSensor = -1;

  for(int i=0;i<TOTAL;i++){
    if (e.getSource() == txt[i][_SENSORS]){
      iSensor = cmnString.stringToInt(txt[i][_SENSORS].getText());
        if (stSensor != null){
         for(int j=0;j<stSensor.iTotal;j++){
          if (iSensor == stSensor.id[j]){
           txt[i][_LATITUDE].setText(""+stSensor.dLat[j]);
           txt[i][_LONGITUDE].setText(""+stSensor.dLong[j]);
           txt[i][_ELEVATION].setText("" + stSensor.dElev[j]);
          }
         }
        }
    }
  }
  }



}
