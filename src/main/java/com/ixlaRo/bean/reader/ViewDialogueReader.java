/*
 * Fills a ViewDialogue with an optional view id and an optional array of Dialogue, each element
 * decoded by DialogueReader behind its own presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.Dialogue;
import com.common.valueObject.ViewDialogue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewDialogueReader {
		
	public static final void read(ViewDialogue bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setViewId(input.readUTF());
		}
		if(input.readBoolean()){
			int count = input.readInt();
			// A negative length is rejected before anything is allocated, while a count of 0
			// produces an empty array.
			if(count < 0){
				throw new IOException("invalid array length: " + count);
			}
			// The cap of 16 keeps the initial capacity small: a count of 3 allocates 3, and a
			// count of 500 starts at 16 and grows.
			List<Dialogue> dialogue = new ArrayList<Dialogue>(Math.min(count, 16));
			for(int i = 0;i < count;i++){
				// Absent elements are added as null, so the array length always equals the count.
				Dialogue item = null;
				if(input.readBoolean()){
					item = new Dialogue();
					DialogueReader.read(item, input);
				}
				dialogue.add(item);
			}
			bean.setDialogue(dialogue.toArray(new Dialogue[dialogue.size()]));
		}
	}
}
