package selvinia.DataStructures.Traces.Results;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.TolerenceBias;
import selvinia.DataStructures.NPPM;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.TolerenceOutOfRangeException;
import selvinia.OUNPPMUtil;

/**
 * A single description of a zone maximum showing percent, absolute value and
 * position
 */
public class ZoneMax {
	
	public Double maxAbsolute; // Absolute value of max point
	public Double maxRelative; // Relative value of max point
	public Double percentRelative;
	public Double percentAbsolute;
	public Double location;
	public Boolean passes95PercentRule;
	public  ArrayList<Point2D> regionsOutOfBounds =new ArrayList<Point2D>();
	

	/**
	 * Empty constructor
	 */
	public ZoneMax() {
		// NaN marks values never computed, and toStringCAS writes them as "NaN".
		location = percentRelative = percentAbsolute = maxRelative = maxAbsolute = Double.NaN;
		passes95PercentRule=false;
	}
	/**
	 * Constructor taking in a string direct
	 * @param string
	 */
	public ZoneMax(String  string){
		System.out.println("ZoneMax: "+string);
		// Expects six comma-separated fields in toStringCAS order; fewer than six throws
		// ArrayIndexOutOfBoundsException. regionsOutOfBounds is not part of the text, so a parsed
		// instance starts with an empty list.
		String [] s=string.split(",");
		
		 maxAbsolute = OUNPPMUtil.parseDouble(s[0]);
		if(s.length==1)System.out.println("Break.");
		 maxRelative = OUNPPMUtil.parseDouble(s[1]);
		 percentRelative = OUNPPMUtil.parseDouble(s[2]);
		 percentAbsolute = OUNPPMUtil.parseDouble(s[3]);
		 location = OUNPPMUtil.parseDouble(s[4]);
		 // Any text other than "true", ignoring case, yields false.
		 passes95PercentRule = Boolean.parseBoolean(s[5]);
		 
	}
	
	/**
	 * For easy export as a string to put into a single line of a csv file
	 */
	public String toStringCAS() {
		// Uses single commas only, because the enclosing analysis separates zones with ",,".
		StringBuilder sb = new StringBuilder();
		sb.append(maxAbsolute).append(",");
		sb.append(maxRelative).append(",");
		sb.append(percentRelative).append(",");
		sb.append(percentAbsolute).append(",");
		sb.append(location).append(",");
		sb.append(passes95PercentRule);
		
		return sb.toString();
	}

	/**
	 * Prints out this class's members
	 */
	@Override
	public String toString() {
		String x = "";
		x += "Absolute: " + maxAbsolute + "\n";
		x += "Relative: " + maxRelative + "\n";
		x += "Percentage: " + percentRelative + "\n";
		x += "Percent Ab:" + percentAbsolute + "\n";
		x += "Location: " + location + "\n";
		x+= "Passes 95%"+passes95PercentRule.toString()+"\n";
		return x;
	}
	/**
	 * Gets a tolerence percent based on if tolerence or absolute check
	 * @param bias
	 */
	public Double getPercent(TolerenceBias bias){
		// NONE selects the absolute percentage, and every other bias selects the relative one.
		if(bias == TolerenceBias.NONE) return percentAbsolute;
		else return percentRelative;
	}//getPercent
	
	/**
	 * These persist between calls to process, and process does not reset them at its start.
	 */
	boolean outOfTolerence=false;
	double outBegin=0;
	  /**
	   * Linear search of the list. Assumes that the list is sorted 
	   * by increasing x values. look for the special case where
	   * the first value starts outside the tolerence
	   */
	  void process(SimulationResults sr,
			  ArrayList <Point2D.Double>list,
			  Category category,
			  TolerenceBias useBias,
			  double bias,
			  int index,
			  boolean graphicalAverage,
			  NPPM nppm
			  ){
		  // list must be non-empty and sorted by increasing x; get(0) throws on an empty list. If
		  // no point scores above 0%, the first point's y and unshifted x are kept as the maximum.
		  Double max = list.get(0).y;
		  Double at = list.get(0).x;
		  Double percentageAtOfRelative = 0.;
		  Double percentageAtOfRelativeGraphicalAverage = 0.;
		  Double maxRel = 0.;
		    
		  double epsilon = .00001;
		  
		  //Check each point for, 1) if its the max value and 2) if
		  //it is out of bounds
		  for(int i = 0;i<list.size();i++){
			  // A point whose tolerance lookup throws TolerenceOutOfRangeException is skipped
			  // entirely. It neither competes for the maximum nor opens or closes a region.
			  try{
				  //Offset the first point by a small epsilon
				  Double x=list.get(i).x;
				  // Only the tolerance lookup and the reported location use the shifted x. Region
				  // bounds use the original x.
				  if(i==0) x-=epsilon;
				  //Bias enters here conditionally. if no bias, do nothing (0 adjustment)
				Double high =ZoneRangeCalculator.getTolerenceAt(true, x,
						nppm,category,
					sr,TolerenceBias.NONE,index)
					+(useBias==TolerenceBias.NONE?0:bias);
				Double low=ZoneRangeCalculator.getTolerenceAt(false, x,
						nppm,category,
					sr,TolerenceBias.NONE,index)
					+(useBias==TolerenceBias.NONE?0:bias);
					Double y = list.get(i).y;
	
				//subtract and check for out of tolerence
				Double yAdjusted = y - bias;
				
				Double possibleTolerence = 0.;
				Double possibleMaxRel = 0.;
				
				//Always calculate absolute to get contextual feedback
				possibleTolerence=Math.abs(y)/( (high-low)/2d)*100;
				
				
				// Measures distance from the band's centre instead. With high 12 and low -8,
				// middle is 2 and span is 10, so y 5 gives 3/10*100 = 30.
				if(graphicalAverage){
					//Using graphical average here to standardize the values
					double middle =(high+low)/2d;
					double value=y-middle;
					double span =(high-low)/2d;
					
					possibleMaxRel = Math.abs(value)/span*100;
					
				}else {
					//use a constant bias
					possibleMaxRel = Math.abs(yAdjusted)/( (high-low)/2d)*100;
				}
				
				// The point is chosen by relative percent, strictly greater, so ties keep the
				// earlier point. The absolute fields set after the loop come from this same point,
				// not from the largest absolute percent.
				if(possibleMaxRel >percentageAtOfRelativeGraphicalAverage){
					 percentageAtOfRelative = possibleTolerence;
					 percentageAtOfRelativeGraphicalAverage = possibleMaxRel;
					//where is the max inside of this zone
					at = x;
				
					max = y;
					maxRel=yAdjusted;
				
				}
				
				
				//track the start and end of out of tolerence regions
				if(!outOfTolerence && possibleMaxRel>100){
					outOfTolerence=true;
					outBegin=list.get(i).x;
				}else if(outOfTolerence && possibleMaxRel<100){
					outOfTolerence=false;
					regionsOutOfBounds.add(new Point2D.Double(outBegin,list.get(i).x));
				}
			  }catch(TolerenceOutOfRangeException e){
				  //ignore
			  }
			  catch(InvalidCategoryException e){
				  e.printStackTrace();
			  }
		  }//for
		  
		  
		  
		  //set values based on absolute max
		  maxAbsolute = max;
		  percentAbsolute = percentageAtOfRelative;
		  location = at;
		  
		  //set values based on relative max
		  maxRelative = maxRel;
		  percentRelative = percentageAtOfRelativeGraphicalAverage;
		  
		  if(outOfTolerence){
			  //close a region still open at the end of the list
			  regionsOutOfBounds.add(new Point2D.Double(outBegin,list.get(list.size()-1).x));
		  }
	  }//process
	  
	  /**
	   * Reads only regionsOutOfBounds, so it must run after process. With no regions it passes.
	   */
	  void test95percentRule(){
		  
		  double distanceNM = 1.1650535628643885;
		  double maxAllowedNM = 0.05826090708489808;
		  
		  boolean pass=true;
		  
		  double accumulate=0;
		  double begin =-Double.MAX_VALUE;
		  double end =0;
		  
		  
		  for(int i =0;i<regionsOutOfBounds.size();i++){
			  if(begin+distanceNM<regionsOutOfBounds.get(i).getX()){
				//this is new beginning	  
				accumulate = 0;
				begin = regionsOutOfBounds.get(i).getX();
			  }
			  
			//is end within distance, if yes then increment
			  if(begin+distanceNM>regionsOutOfBounds.get(i).getY()){
				  
				accumulate+=regionsOutOfBounds.get(i).getY()-
						  regionsOutOfBounds.get(i).getX();
				if(accumulate>maxAllowedNM){
					pass=false;
					break;
				  }
				  
			  }//if
			  else
				  if(begin+distanceNM>regionsOutOfBounds.get(i).getX() && begin+distanceNM<regionsOutOfBounds.get(i).getY()){
					  accumulate+=(begin+distanceNM)-regionsOutOfBounds.get(i).getX();
					  begin = begin+distanceNM;
					  if(accumulate>maxAllowedNM){
							pass=false;
							break;
						}
					  accumulate = 0;
				  }
		  }//for

		  this.passes95PercentRule = pass;

	  }//test95PercentRule

	  //Start of the current out of tolerence region
	  double outBegin(){
		  return outBegin;
	  }

}//end class
