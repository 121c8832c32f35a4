/*
 * Holds a fixed table of face accessories. Each entry pairs a name with a texture drawable, a
 * thumbnail drawable and two float factors. Callers reach an entry by position through getByIndex,
 * using count as the bound, or by name through findByName. The constructor is private, so the
 * table is the only source of instances. The table is built once when the class is initialised.
 * This class never reads the two factors itself.
 */
package com.ixneren.facezchanger.lib;

public final class FaceAccessory {
	/**
	 * The list order is the index used by getByIndex, so inserting or reordering entries shifts
	 * every later index. For example, glasses1 is 0, nose1 is 5 and pimple2, the last of 47
	 * entries, is 46. Each name appears once, so findByName stops at the only match. Some entries
	 * pass the same drawable as both texture and thumbnail: nose1, lips1 to lips3, teeth1, beard2,
	 * eye1 to eye7, ear2r, moustache4, scar1, scar2, pimple1 and pimple2. Entries of one kind
	 * share their factors. The second factor is only ever 0.2, 0.4, 0.5 or 0.7. The first factor
	 * of bald6 is 0.6, while the other bald entries use 0.5.
	 */
	private static final FaceAccessory[] ITEMS = {
				new FaceAccessory("glasses1", 
								  TextureDrawables.glasses1, 
								  TextureDrawables.glasses1_thumb, 
								  .5f, 
								  .2f),
				new FaceAccessory("glasses2", 
								  TextureDrawables.glasses2, 
								  TextureDrawables.glasses2_thumb, 
								  .5f, 
								  .2f),
				new FaceAccessory("glasses3", 
								  TextureDrawables.glasses3, 
								  TextureDrawables.glasses3_thumb, 
								  .5f, 
								  .2f),
				new FaceAccessory("glasses4", 
								  TextureDrawables.glasses4, 
								  TextureDrawables.glasses4_thumb, 
								  .5f, 
								  .2f),
				new FaceAccessory("glasses5", 
								  TextureDrawables.glasses5, 
								  TextureDrawables.glasses5_thumb, 
								  .5f, 
								  .2f),
				new FaceAccessory("nose1", 
						  		  TextureDrawables.nose1, 
						  		  TextureDrawables.nose1,
						  		  .25f, 
						  		  .5f),
				new FaceAccessory("nose2", 
						   		  TextureDrawables.nose2, 
						  		  TextureDrawables.nose2_thumb, 
						  		  .25f, 
						  		  .5f),
				new FaceAccessory("nose3",
						  		  TextureDrawables.nose3, 
						  		  TextureDrawables.nose3_thumb, 
						  		  .25f, 
						  		  .5f),
				new FaceAccessory("lips1", 
				   		   		  TextureDrawables.lips1, 
				  		   		  TextureDrawables.lips1, 
				  		   		  .3f, 
				  		   		  .7f),
				new FaceAccessory("lips2", 
		   		   		   		  TextureDrawables.lips2, 
		  		   		   		  TextureDrawables.lips2, 
		  		   		   		  .3f, 
		  		   		   		  .7f), 
		  		new FaceAccessory("lips3", 
	   		   		              TextureDrawables.lips3, 
	  		   		              TextureDrawables.lips3, 
	  		   		              .3f, 
	  		   		              .7f),
	  		    new FaceAccessory("lips4", 
         		   		          TextureDrawables.lips4, 
        		   		          TextureDrawables.lips4_thumb, 
        		   		          .3f, 
        		   		          .7f),
				new FaceAccessory("toung1", 
					              TextureDrawables.toung1, 
					              TextureDrawables.toung1_thumb, 
					              .3f, 
					              .7f),
				new FaceAccessory("toung2", 
					              TextureDrawables.toung2, 
				                  TextureDrawables.toung2_thumb, 
					              .3f, 
					              .7f), 
				new FaceAccessory("teeth1", 
       		   		              TextureDrawables.teeth1, 
      		   		              TextureDrawables.teeth1, 
      		   		              .15f, 
      		   			          .7f),
		  	    new FaceAccessory("beard1", 
          		   		          TextureDrawables.beard1, 
          		   		          TextureDrawables.beard1_thumb,
          		   		          .5f, 
          		   		          .7f),
         	    new FaceAccessory("beard2", 
           		   		          TextureDrawables.beard2, 
           		   		          TextureDrawables.beard2, 
            		   		      .5f, 
            		   	          .7f),
         	    new FaceAccessory("beard3", 
          		   		          TextureDrawables.beard3, 
          		   		          TextureDrawables.beard3_thumb, 
          		   		          .5f, 
          		   		          .7f),
         		new FaceAccessory("wig1", 
                		   		  TextureDrawables.wig1, 
                		   		  TextureDrawables.wig1_thumb, 
                		   		  .5f, 
                		   		  .2f), 
					new FaceAccessory("wig2", 
                 		   		  TextureDrawables.wig2, 
                 		   		  TextureDrawables.wig2_thumb, 
                 		   		  .5f, 
                 		   		  .2f), 
					new FaceAccessory("wig3", 
		 		   		  		  TextureDrawables.wig3, 
		 		   		  		  TextureDrawables.wig3_thumb, 
		 		   		  		  .5f, 
		 		   		  		  .2f), 
				    new FaceAccessory("bald1", 
		         		    	  TextureDrawables.bald1, 
		         		    	  TextureDrawables.bald1_thumb, 
		         		    	  .5f, 
		         		    	  .2f), 
				    new FaceAccessory("bald2", 
			 		    		  TextureDrawables.bald2, 
			 		    		  TextureDrawables.bald2_thumb, 
			 		    		  .5f, 
			 		    		  .2f), 
				    new FaceAccessory("bald3", 
					    		  TextureDrawables.bald3, 
					    		  TextureDrawables.bald3_thumb, 
					    		  .5f, 
				              	  .2f), 
				    new FaceAccessory("bald4", 
				           		  TextureDrawables.bald4, 
				           		  TextureDrawables.bald4_thumb, 
				           		  .5f, 
				         		  .2f), 
				    new FaceAccessory("bald5", 
				           		  TextureDrawables.bald5, 
				           		  TextureDrawables.bald5_thumb, 
				           		  .5f, 
					        	  .2f), 
				    new FaceAccessory("bald6", 
				           		  TextureDrawables.bald6, 
				           		  TextureDrawables.bald6_thumb, 
				           		  .6f, 
				        		  .2f), 
				    new FaceAccessory("eye1", 
		          		   		  TextureDrawables.eye1, 
		          		   		  TextureDrawables.eye1, 
		          		   		  .15f, 
		         	   		      .5f), 
				    new FaceAccessory("eye2", 
	              		   		  TextureDrawables.eye2, 
	              		   		  TextureDrawables.eye2, 
	              		   		  .15f, 
		       				      .5f), 
				    new FaceAccessory("eye3", 
			              		  TextureDrawables.eye3, 
			              		  TextureDrawables.eye3,
			              		  .15f, 
			           		      .5f), 
				    new FaceAccessory("eye4", 
		          		   		  TextureDrawables.eye4, 
		          		   		  TextureDrawables.eye4, 
		          		   		  .15f, 
		         	   		      .5f), 
				    new FaceAccessory("eye5", 
		          		   		  TextureDrawables.eye5, 
		          		   		  TextureDrawables.eye5, 
		          		   		  .15f, 
		         	   		      .5f), 
				    new FaceAccessory("eye6", 
	              		   		  TextureDrawables.eye6, 
	              		   		  TextureDrawables.eye6, 
	              		   		  .15f, 
		       				      .5f), 
				    new FaceAccessory("eye7", 
			              		  TextureDrawables.eye7, 
			              		  TextureDrawables.eye7,
			              		  .15f, 
			           		      .5f), 
				    new FaceAccessory("ear1r", 
			          		  	  TextureDrawables.ear1r, 
			              		  TextureDrawables.ear1r_thumb,
			              		  .25f, 
				              	  .5f), 
				    new FaceAccessory("ear2r", 
	              		  		  TextureDrawables.ear2r, 
	              		  		  TextureDrawables.ear2r,
	              		     	  .25f, 
			              		  .5f), 
			        new FaceAccessory("moustache1", 
			           		  	  TextureDrawables.moustache1, 
			           		      TextureDrawables.moustache1_thumb,
			           		      .2f, 
				           	      .7f), 
			        new FaceAccessory("moustache2", 
		           			      TextureDrawables.moustache2, 
		           			      TextureDrawables.moustache2_thumb,
		           			      .2f, 
		           			      .7f), 
		            new FaceAccessory("moustache3", 
		           			      TextureDrawables.moustache3, 
		           			      TextureDrawables.moustache3_thumb,
		           			      .2f, 
		           			      .7f),
		            new FaceAccessory("moustache4", 
		         				  TextureDrawables.moustache4, 
		         				  TextureDrawables.moustache4,
		         				  .2f, 
		         				  .7f), 
		            new FaceAccessory("moustache5", 
		           				  TextureDrawables.moustache5, 
		           				  TextureDrawables.moustache5_thumb,
		           				  .2f, 
		           				  .7f), 
				    new FaceAccessory("scar1", 
			          		   		  TextureDrawables.scar1, 
			          		          TextureDrawables.scar1, 
			          		          .3f, 
		   		                      .5f), 
				    new FaceAccessory("scar2", 
		           		   		      TextureDrawables.scar2, 
		           		              TextureDrawables.scar2,
		           		              .3f, 
		               			      .5f), 
				    new FaceAccessory("scar3", 
		           			  		  TextureDrawables.scar3, 
		           			   		  TextureDrawables.scar3_thumb,
		           			    	  .3f, 
		           			   		  .7f), 
				    new FaceAccessory("scar4", 
		           				  	  TextureDrawables.scar4, 
		           				  	  TextureDrawables.scar4_thumb, 
		           				  	  .3f, 
		           				  	  .7f), 
				    new FaceAccessory("pimple1", 
		           				      TextureDrawables.pimple1, 
		           				      TextureDrawables.pimple1,
		           				      .15f, 
		           				      .4f), 
				    new FaceAccessory("pimple2", 
		           				  	  TextureDrawables.pimple2,
		           				  	  TextureDrawables.pimple2, 
		           				  	  .15f, 
		           				  	  .4f)
	  
	};
	
	/**
	 * No bounds check is done. An index below 0 or at or above count() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static FaceAccessory getByIndex(int i) {
		return ITEMS[i];
	}

	/**
	 * Scans the whole table in order and compares names case-sensitively. It returns null when
	 * nothing matches. A null name also gives null, because equals(null) is false.
	 */
	public static FaceAccessory findByName(String name) {
		for(FaceAccessory fa:ITEMS){
			if(fa.name.equals(name)){
				return fa;
			}
		}
		return null;
	}
	
	public static int count() {
		// This is the size of the fixed table, 47. Valid indexes for getByIndex are 0 to count() -
		// 1.
		return ITEMS.length;
	}
	
	/**
	 * This is the lookup key for findByName. The field is not final, so changing it would affect
	 * every caller that shares this single table entry.
	 */
	String name;
	/**
	 * Drawable resource for the full-size texture.
	 */
	int resId;
	/**
	 * Drawable resource for the thumbnail. Several entries set it equal to resId.
	 */
	int thumbResId;
	/**
	 * Stored as given and not read in this class. Values in the table range from 0.15 to 0.6.
	 */
	float widthFactor;
	/**
	 * Stored as given and not read in this class. Values in the table are 0.2, 0.4, 0.5 or 0.7.
	 */
	float heightFactor;
	
	private FaceAccessory(String name, int resId, int thumbResId, 
			              float width, float height){
		this.name = name;
		this.resId = resId;
		this.thumbResId = thumbResId;
		this.widthFactor = width;
		this.heightFactor = height;
	}
	
}
