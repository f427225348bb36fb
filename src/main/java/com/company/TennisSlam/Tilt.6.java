package com.company.TennisSlam;

import android.hardware.SensorListener;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{
// *****************************
// *****     VARIABLES     *****
// *****************************

////////// DECLARATIONS ////////////////////////////////////
    // Strings
    // -------
    public static byte[][] enc_strings;
    
    
    // Fonts
    // -----
    public static Font system_fonts[] = new Font[3];
    public static int system_font_colours[] = new int[3];
    public static int bitmap_font_image_ids[] = new int[3];
    public static short bitmap_font_info[][] = new short[3][];
    public static int set_font = -1;
    
    
    // Images
    // ------    
    public Image[][] cache_images = new Image[256][];
    public boolean[] cache_cell_saved_separately = new boolean[256];
    

// ****************************
// *****     FUNCTIONS    *****
// ****************************

////////// IMAGE HANDLING //////////////////////////////////
    // Display functions
    // -----------------
    public void loadImage(int cache_id, byte[] image, byte[] palette, int width, int height, int load_transforms, boolean split_cells)
    {
        int bit_depth = 8;
        
        // Setup images and cut into cells if necessary
        if ( split_cells )
        {
            // Cell count is dimensions 2 and 3 multiplied, so every cell gets its own Image slot.
            int num_cells = getImageDimension(cache_id, 0, 0, 2) * getImageDimension(cache_id, 0, 0, 3);
            cache_images[cache_id] = new Image[num_cells];
            
            for ( int c = 0; c < num_cells; c++ )
            {
                int crop_w = getImageDimension( cache_id, c, 0, 6 );
                int crop_h = getImageDimension( cache_id, c, 0, 7 );
                
                // Zero-width cells stay null in the array; drawing them must be avoided.
                if ( crop_w != 0 )  // skip blank cells
                {
                    int crop_x = getImageDimension( cache_id, c, 0, 8 );
                    int crop_y = getImageDimension( cache_id, c, 0, 9 );
                    
                    // Crop cells
                    byte[] cell = new byte[crop_w * crop_h];
                    // Copies crop_w bytes per row out of the full image, whose row stride is
                    // width, one byte per pixel at 8-bit depth.
                    for ( int y = 0; y < crop_h; y++ )  System.arraycopy(image, (crop_y+y) * width + crop_x, cell, y * crop_w, crop_w);
                    
                    cache_images[cache_id][c] = pngCreateImage(crop_w, crop_h, bit_depth, palette, cell, false);
                }
            }
        } else {
            cache_images[cache_id] = new Image[1];
            cache_images[cache_id][0] = pngCreateImage(width, height, bit_depth, palette, image, false);
        }
    }
    
    
    public void drawImageCell(Graphics g, int cache_id, int cell, int draw_transform, int tlx, int tly)
    {
        int sprite_transform = 0;
        
        // Unsplit images keep one Image at slot 0 and draw a region of it; split images draw the
        // per-cell Image directly. This flag has to agree with how loadImage was called.
        if ( cache_cell_saved_separately[cache_id] == false )
        {
            int crop_x = getImageDimension(cache_id, cell, 0, 8);
            int crop_y = getImageDimension(cache_id, cell, 0, 9);
            int crop_w = getImageDimension(cache_id, cell, 0, 6);
            int crop_h = getImageDimension(cache_id, cell, 0, 7);
            g.drawRegion(cache_images[cache_id][0], crop_x, crop_y, crop_w, crop_h, sprite_transform, tlx, tly, Graphics.LEFT|Graphics.TOP);
        } else {
            g.drawImage(cache_images[cache_id][cell], tlx, tly, Graphics.LEFT|Graphics.TOP);
        }
    }
    
    
    // String functions
    // ----------------
    public void loadLanguage(int lang_id)
    {
        byte[] array;
        
        // Cleared first so a failed load leaves no strings from the previous language.
        enc_strings = (byte[][])null;
        
        array = loadFileFromJar(getLanguageIDString(lang_id), -1);
        
        if ( array != null )
        {
            // File starts with a 2-byte string count; records begin at offset 2.
            int bpc, num_guidelines, size, string_length, num_total_strings = readShortFromByteArray(array, 0);
            enc_strings = new byte[num_total_strings][];
            
            int index = 2;                                // 0 start
            for ( int i = 0; i < num_total_strings; i++ )
            {
                // Get the set string flags
                int set_string_flags = array[index];
                
                // Check for blank string
                if ( set_string_flags == 0 )
                {
                    // A zero flag byte is a one-byte record and leaves that entry null, so
                    // getString returns null for it.
                    index++;
                    continue;
                }
                
                // Check for guideline data
                if ( (set_string_flags & 4) != 0 )  num_guidelines = readShortFromByteArray(array, index+1+2);
                else  num_guidelines = 0;
                
                // get character size
                bpc = set_string_flags & 3;
                
                // get string size
                string_length = readShortFromByteArray(array, index+1);
                // Encoded string layout: 1 flag byte, then a 2-byte length, then the characters,
                // then (if guidelines) a 2-byte count plus one byte per guideline, or two when the
                // length exceeds 255. E.g. flags 1, length 10, 3 guidelines: 3 + 10 + 2 + 3 = 18
                // bytes.
                size = 3  +  string_length * bpc  +  (num_guidelines!=0 ? 2+num_guidelines*(string_length > 255 ? 2:1) : 0);
                
                // read in string
                enc_strings[i] = new byte[size];
                System.arraycopy(array, index, enc_strings[i], 0, size);
                index += size;
            }
        }
    }
    
    
    /**
     * Flag bits: low two bits give bytes per character (1 means 8-bit, anything else is read as
     * 16-bit), bit 4 marks guideline data. Text starts at offset 5 when guidelines are present,
     * else 3.
     */
    public String getStringFromENCString(byte[] encoded_string)
    {
        // Get some bits of info
        int string_length = readShortFromByteArray(encoded_string, 1);
        int text_data_index;
        // The guideline count sits at offsets 3-4, so the text is shifted by two bytes when bit 4
        // is set.
        if ( (encoded_string[0] & 4) != 0 )  text_data_index = 5;
        else  text_data_index = 3;
        
        // Build char array
        char[] decoded_chars = new char[string_length];
        if ( (encoded_string[0] & 3) == 1 )  for ( int i = 0; i < string_length; i++ )  decoded_chars[i] = (char)(encoded_string[text_data_index+i]&0xFF);
        else  for ( int i = 0; i < string_length; i++ )  decoded_chars[i] = (char)readShortFromByteArray(encoded_string, text_data_index + (i<<1));
        
        return new String( decoded_chars );
    }
    
    
    /**
     * Always produces a 2-byte-per-character string with no guidelines (flag 2), so the result is
     * 3 + 2*length bytes; "hi" gives 7 bytes.
     */
    public byte[] getENCStringFromString(String string)
    {
        int string_length = string.length();
        
        // Build ENC array
        byte[] encoded_string = new byte[(string_length<<1) + 3];
        encoded_string[0] = 2;
        // Length is stored big-endian in two bytes, so strings longer than 65535 characters do not
        // round-trip.
        encoded_string[1] = (byte)(string_length >> 8);
        encoded_string[2] = (byte)string_length;
        
        // Build char array
        for ( int i = 0; i < string_length; i++ )
        {
            char c = string.charAt(i);
            encoded_string[3 + (i<<1)] = (byte)(c >> 8);
            encoded_string[3 + (i<<1) + 1] = (byte)(c);
        }
        
        // Return the ENC array
        return encoded_string;
    }
    
    
    public byte[] getENCString(int text_id)
    {
        return enc_strings[text_id];
    }
    
    
    public String getString(int text_id)
    {
        byte[] encoded_string = getENCString(text_id); 
        return encoded_string!=null ? getStringFromENCString(encoded_string) : null;
    }
    
    
    /**
     * Wraps an encoded string into lines no wider than max_width in the given font. Lines break at
     * spaces, at '\n' and at guideline positions, where a hyphen is added. Returns null for a null
     * input.
     */
    public String[] splitENCString(byte[] encoded_string, int font_id, int max_width)
    {
        String[] rtrn = null;
        if ( encoded_string != null )
        {
            // Get some bits of info
            int num_guidelines;
            int string_length = readShortFromByteArray(encoded_string, 1);
            if ( (encoded_string[0] & 4) != 0 )  num_guidelines = readShortFromByteArray(encoded_string, 3);
            else  num_guidelines = 0;
            
            int text_data_index;
            // Here the text offset depends on the guideline count being non-zero, not only on flag
            // bit 4, so a flagged string with zero guidelines is read from offset 3.
            if ( num_guidelines != 0 ) text_data_index = 5;
            else  text_data_index = 3;
            
            int bytes_per_character = encoded_string[0] & 3;
            
            // Build char array
            char[] chars = new char[string_length + 1];
            int[] chars_widths = new int[string_length + 1];
            if ( bytes_per_character == 1 )  for ( int i = 0; i < string_length; i++ )  chars[i] = (char)(encoded_string[text_data_index + i]&0xFF);
            else  for ( int i = 0; i < string_length; i++ )  chars[i] = (char)(readShortFromByteArray(encoded_string, text_data_index + (i<<1)));
            chars[string_length] = '\n';
            
            // Get widths of individual chars
            int text_width = 0;
            for ( int i = 0; i < string_length; i++ )
            {
                chars_widths[i] = getCharWidth(font_id, chars[i]);
                text_width += chars_widths[i];
            }
            
            // If the string fits and has no line breaks, no splitting is needed
            boolean contains_line_break = false;
            for ( int i = 0; i < string_length; i++ )  if ( chars[i] == '\n' ) contains_line_break = true;
            // Fast path: a single line with hard spaces converted; the guideline and wrap logic
            // below is skipped entirely.
            if ( text_width <= max_width && contains_line_break == false )
            {
                rtrn = new String[1];
                rtrn[0] = replaceHardSpaces((new String(chars, 0, string_length)));
                return rtrn;
            }
            
            // Build guidelines array
            int[] guideline_positions = null;
            if ( num_guidelines != 0 )
            {
                guideline_positions = new int[num_guidelines];
                // Guideline positions are single bytes for strings under 256 characters, else
                // 2-byte values, matching the size rule in loadLanguage.
                if ( string_length < 256 )  for ( int i = 0; i < num_guidelines; i++ )  guideline_positions[i] = encoded_string[text_data_index + string_length*bytes_per_character + i]&0xFF;
                else  for ( int i = 0; i < num_guidelines; i++ )  guideline_positions[i] = readShortFromByteArray(encoded_string, text_data_index + string_length*bytes_per_character + (i<<1));
            }
            int space_width = getCharWidth(font_id, ' ');
            int hyphen_width = getCharWidth(font_id, '-');
            
            
            // Do it twice, the first is to get the number of lines, so we can allocate the correct amount of memory, the second for the actual lines
            for ( int done_end = 0; done_end < 2; done_end ++ )
            {
                int lines = 0;
                int start_of_line = 0;
                int start_of_word = 0;
                int current_word_width = 0;
                int current_word_length = 0;
                int current_line_width = 0;
                int current_guideline = 0;
                
                for ( int i = 0; i <= string_length; i++ )  // <= to include the trailing line break
                {
                    char c = chars[i];
                    // Guidelines must be sorted ascending; only the next unused one is compared
                    // against i.
                    boolean on_guideline = ( current_guideline < num_guidelines && i == guideline_positions[current_guideline] );
                    
                    // If the character isn't a space guideline or enter, build up current word
                    if ( c != ' ' && c != '\n' && !on_guideline )
                    {
                        // build up current word width
                        if ( c == 0xAC )  current_word_width += space_width;  // hard space
                        else  current_word_width += chars_widths[i];
                        
                        // build up current word length
                        if ( !on_guideline ) current_word_length++;
                        
                    // else get ready to start a new word
                    }  else {
                        
                        // if on a guideline insure we use a hyphen
                        int hyphen = 0;
                        // Breaking at a guideline needs room for the hyphen as well as the word.
                        if ( on_guideline )  hyphen = hyphen_width;
                        
                        // deal with anything that keeps the current line as is
                        if ( current_line_width + current_word_width + hyphen <= max_width )
                        {
                            // word fits on the current line
                            
                        // else wrap the words and lines appropriately
                        } else {
                            // wrap word
                            start_of_word = i - current_word_length;
                            
                            // deal with word
                            if ( current_line_width != 0 )
                            {
                                if ( done_end == 1 )
                                {
                                    String s;
                                    // Drops the space that ended the previous word so output lines
                                    // do not end with a space.
                                    if ( chars[start_of_word-1] != ' ' ) s = new String(chars, start_of_line, start_of_word-start_of_line);
                                    else  s = new String(chars, start_of_line, start_of_word-start_of_line-1);
                                    
                                    // Output last line
                                    rtrn[lines] = s;
                                    
                                    // insert hyphen if at guideline
                                    if ( num_guidelines != 0 && current_guideline != 0 && guideline_positions[current_guideline-1] == start_of_word )  rtrn[lines] = rtrn[lines]+"-";
                                }
                                
                                // update lines
                                lines++;
                            }
                            
                            // wrap lines
                            current_line_width = 0;
                            start_of_line = start_of_word;
                        }
                        
                        // check if line contains a space char
                        if ( c == ' ' )  current_line_width += space_width;                   
                        
                        // build on width and length of current line
                        current_line_width += current_word_width;
                        
                        // restart word if there was a guideline, else finish it
                        if ( on_guideline )
                        {
                            // At a guideline the character there starts the next word, since a
                            // guideline is not a space and must not be dropped.
                            current_word_length = 1;
                            current_word_width = chars_widths[i];
                        }  else {
                            current_word_length = 0;
                            current_word_width = 0;
                        }
                        
                        // if its a line break
                        if ( c == '\n' )
                        {
                            // Output line
                            if ( done_end == 1 )
                            {
                                rtrn[lines] = new String(chars, start_of_line, i - start_of_line);
                            }
                            
                            // update lines
                            lines++;
                            
                            // reset line stats
                            current_line_width = 0;
                            // Skips the '\n' itself so it never appears in an output line.
                            start_of_line = i+1;
                        }
                    }
                    
                    // keep track of current guideline
                    if ( on_guideline )  current_guideline++;
                }
                
                // Setup return array for output in the next loop
                if ( done_end == 0 )  rtrn = new String[lines];
            }
            
            // replace any hard spaces
            for ( int i = 0; i < rtrn.length; i++ )  rtrn[i] = replaceHardSpaces(rtrn[i]);
        }
        
        // return output
        return rtrn;
    }
    
    
    public String[] splitString(String string, int font_id, int max_width)
    {
        return splitENCString(getENCStringFromString(string), font_id, max_width);
    }
    
    
    /**
     * Turns every 0xAC hard space into a normal space, one occurrence per loop pass.
     */
    public static String replaceHardSpaces(String string)
    {
        while ( string.indexOf(0xAC) != -1 )  string = insertStringIntoString(string, "\u00AC", " ");
        
        return string;
    }
    
    
    /**
     * Replaces only the first occurrence of replace; the input is returned as is when there is
     * none.
     */
    public static String insertStringIntoString(String into, String replace, String replace_with)
    {
        int index = into.indexOf(replace);
        String rtrn;
        if ( index == -1 )  // could not find search string, do nothing
        {
            rtrn = into;
            
        } else {
            rtrn = into.substring(0, index) + replace_with;
            // The tail is appended only when the match is not at the very end, so no empty
            // substring is appended.
            if ( index != into.length() - replace.length() )  rtrn += into.substring(index + replace.length());
        }
        
        return rtrn;
    }
    
    
    /**
     * Replaces an occurrence of replace in an encoded string with another encoded string and
     * merges both guideline lists. The result always uses 2 bytes per character. When no match is
     * found, enc_into itself is returned, not a copy.
     */
    public byte[] insertENCStringIntoENCString(byte[] enc_into, String replace, byte[] enc_replace_with)
    {
        // Get some bits of info for into string
        int i, j, col, g, into_string_length = readShortFromByteArray(enc_into, 1);
        int into_num_guidelines;
        if ( (enc_into[0] & 4) != 0 )  into_num_guidelines = readShortFromByteArray(enc_into, 3);
        else  into_num_guidelines = 0;
        
        int into_text_data_index;
        if ( into_num_guidelines != 0 )  into_text_data_index = 5;
        else  into_text_data_index = 3;
        
        int into_bytes_per_character = enc_into[0] & 3;
        
        // Build into char array
        char[] into_chars = new char[into_string_length];
        if ( into_bytes_per_character == 1 )  for ( i = 0; i < into_string_length; i++ )  into_chars[i] = (char)(enc_into[into_text_data_index + i]&0xFF);
        else  for ( i = 0; i < into_string_length; i++ )  into_chars[i] = (char)(readShortFromByteArray(enc_into, into_text_data_index + (i<<1)));
        
        // Build into guidelines array
        int[] into_guidelines = null;
        if ( into_num_guidelines != 0 )
        {
            into_guidelines = new int[into_num_guidelines];
            if ( into_string_length < 256 )  for ( i = 0; i < into_num_guidelines; i++ )  into_guidelines[i] = enc_into[into_text_data_index + into_string_length*into_bytes_per_character + i]&0xFF;
            else  for ( i = 0; i < into_num_guidelines; i++ )  into_guidelines[i] = readShortFromByteArray(enc_into, into_text_data_index + into_string_length*into_bytes_per_character + (i<<1));
        }
        
        // Get some bits of info for replace with string
        int replace_with_num_guidelines;
        int replace_with_string_length = readShortFromByteArray(enc_replace_with, 1);
        if ( (enc_replace_with[0] & 4) != 0 ) replace_with_num_guidelines = readShortFromByteArray(enc_replace_with, 3);
        else  replace_with_num_guidelines = 0;
        
        int replace_with_text_data_index;
        if ( replace_with_num_guidelines != 0 )  replace_with_text_data_index = 5;
        else  replace_with_text_data_index = 3;
        
        int replace_with_bytes_per_character = enc_replace_with[0] & 3;
        
        // Build replace with char array
        char[] replace_with_chars = new char[replace_with_string_length];
        if ( replace_with_bytes_per_character == 1 )  for ( i = 0; i < replace_with_string_length; i++ )  replace_with_chars[i] = (char)(enc_replace_with[replace_with_text_data_index + i]&0xFF);
        else  for ( i = 0; i < replace_with_string_length; i++ )  replace_with_chars[i] = (char)(readShortFromByteArray(enc_replace_with, replace_with_text_data_index + (i<<1)));
        
        // Build replace with guidelines array
        int[] replace_with_guidelines = null;
        if ( replace_with_num_guidelines != 0 )
        {
            replace_with_guidelines = new int[replace_with_num_guidelines];
            if ( replace_with_string_length < 256 )  for ( i = 0; i < replace_with_num_guidelines; i++ )  replace_with_guidelines[i] = enc_replace_with[replace_with_text_data_index + replace_with_string_length*replace_with_bytes_per_character + i]&0xFF;
            else  for ( i = 0; i < replace_with_num_guidelines; i++ )  replace_with_guidelines[i] = readShortFromByteArray(enc_replace_with, replace_with_text_data_index + replace_with_string_length*replace_with_bytes_per_character + (i<<1));
        }
        
        
        // find insert index
        char[] replace_chars = replace.toCharArray();
        int replace_string_length = replace_chars.length;
        int insert_index = -1;
        // Runs to the end without stopping, so insert_index ends as the last match, not the first.
        for ( i = 0; i < into_string_length - replace_string_length + 1; i++ )
        {
            for ( j = 0; j < replace_string_length; j++ )  if ( into_chars[i+j] != replace_chars[j] ) break;
            if ( j == replace_string_length )  insert_index = i;
        }
        
        
        // insert new_string into old if workable
        byte[] new_enc_string;
        if ( insert_index != -1 )
        {
            // Build new enc string
            int new_string_length = into_string_length - replace_string_length + replace_with_string_length;
            int new_string_num_guidelines = into_num_guidelines + replace_with_num_guidelines;
            // Size = optional 2-byte guideline count + 2-byte length + flag byte + 2 bytes per
            // character + guidelines at 1 or 2 bytes each. E.g. 300 characters with 2 guidelines:
            // 2 + 2 + 1 + 600 + 4 = 609.
            new_enc_string = new byte[(new_string_num_guidelines==0 ? 0 : 2)   + 2 + 1 + (new_string_length << 1) + (new_string_num_guidelines << (new_string_length<256 ? 0 : 1))];
            new_enc_string[0] = (byte)(2 | (new_string_num_guidelines==0 ? 0 : 4));
            new_enc_string[1] = (byte)(new_string_length >> 8);
            new_enc_string[2] = (byte)new_string_length;
            col = 3;
            if ( new_string_num_guidelines != 0 )
            {
                new_enc_string[col++] = (byte)(new_string_num_guidelines >> 8);
                new_enc_string[col++] = (byte)new_string_num_guidelines;
            }
            
            // Build up chars array for new string
            // string 1
            for ( i = 0; i < insert_index; i++ )
            {
                char c = into_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            // replace with string
            for ( i = 0; i < replace_with_string_length; i++ )
            {
                char c = replace_with_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            // string 2
            for ( i = insert_index + replace_string_length; i < into_string_length; i++ )
            {
                char c = into_chars[i];
                new_enc_string[col++] = (byte)(c >> 8);
                new_enc_string[col++] = (byte)(c);
            }
            
            
            // Build up guideline array for new string
            if ( new_string_num_guidelines != 0 )
            {
                boolean did_insert_guidelines = false;
                // One step past the last into guideline so replace_with guidelines still get
                // written when they come after all of them.
                for ( i = 0; i <= into_num_guidelines; i++ )
                {
                    // insert replace with string's guidelines
                    if ( did_insert_guidelines == false && (i == into_num_guidelines || insert_index <= into_guidelines[i]) )
                    {
                        for ( j = 0; j < replace_with_num_guidelines; j++ )
                        {
                            g = replace_with_guidelines[j] + insert_index;
                            if ( new_string_length < 256 ) new_enc_string[col++] = (byte)g;
                            else
                            {
                                new_enc_string[col++] = (byte)(g>>8);
                                new_enc_string[col++] = (byte)g;
                            }
                        }
                        
                        did_insert_guidelines = true;
                    }
                    
                    // if there are still guidelines left to put into string, add them
                    if ( i != into_num_guidelines )
                    {
                        // Into guidelines after the insert point shift by the change in length;
                        // e.g. replacing 3 chars with 5 moves them by +2.
                        g = into_guidelines[i] + ( did_insert_guidelines ? replace_with_string_length - replace_string_length : 0 );
                        if ( new_string_length < 256 ) new_enc_string[col++] = (byte)g;
                        else
                        {
                            new_enc_string[col++] = (byte)(g>>8);
                            new_enc_string[col++] = (byte)g;
                        }
                    }
                }
            }
            
        // could not make the new string because there was no applicable space to put it in
        } else {
            new_enc_string = enc_into;
        }
        
        return new_enc_string;
    }
    
    
    /**
     * Convenience forms: convert one side, then delegate to the matching replace routine.
     */
    public byte[] insertStringIntoENCString(byte[] enc_into, String replace, String replace_with)
    {
        return insertENCStringIntoENCString(enc_into, replace, getENCStringFromString(replace_with));
    }
    
    
    public String insertENCStringIntoString(String into, String replace, byte[] enc_replace_with)
    {
        return insertStringIntoString(into, replace, getStringFromENCString(enc_replace_with));
    }
    
    
    // Font functions
    // --------------
    public int loadSystemFont(int face, int style, int size, int colour)
    {
        // Check if a font like that has already been loaded
        for ( int f = 0; f < 3; f++ )  if ( system_fonts[f] != null && system_fonts[f].getFace() == face && system_fonts[f].getStyle() == style && system_fonts[f].getSize() == size && system_font_colours[f] == colour )  return f;
        
        // Find a free font slot
        for ( int f = 0; f < 3; f++ )
        {
            // System and bitmap fonts share the same 3 slots; a slot is free only when both are
            // empty. Returns -1 when all are full.
            if ( system_fonts[f] == null && bitmap_font_info[f] == null )
            {
                // Setup system font
                system_fonts[f] = Font.getFont(face, style, size);
                system_font_colours[f] = colour;
                
                return f;
            }
        }
        
        // Could not create, no free space
        return -1;
    }
    
    
    public int loadBitmapFont(int res_id, int palette_id)
    {
        // The glyph image is the resource after res_id; the info array is res_id itself.
        int image_id = loadImageID(res_id+1, palette_id, 1, true);
        
        // Check if a font has already been loaded with that image id
        for ( int f = 0; f < 3; f++ )  if ( bitmap_font_info[f] != null && bitmap_font_image_ids[f] == image_id )  return f;
        
        // Find a free font slot
        for ( int f = 0; f < 3; f++ )
        {
            if ( system_fonts[f] == null && bitmap_font_info[f] == null )
            {
                // Setup bitmap font
                bitmap_font_info[f] = getResourceShortArray( res_id );
                bitmap_font_image_ids[f] = image_id;
                
                return f;
            }
        }
        
        // Could not create, no free space
        unloadImageID(image_id);
        return -1;
    }
    
    
    /**
     * Clears the slot for reuse; a bitmap font also unloads its glyph image. set_font is not reset
     * here.
     */
    public void unloadFont(int font_id)
    {
        system_fonts[font_id] = null;
        if ( bitmap_font_info[font_id] != null )
        {
            unloadImageID( bitmap_font_image_ids[font_id] );
            bitmap_font_info[font_id] = null;
        }
    }
    
    
    /**
     * Info layout: [0] is the character count, the character codes start at [2], and the returned
     * index is the glyph cell. Returns -1 when the character is missing or the slot holds no
     * bitmap font.
     */
    public int getBitmapFontCharacterIndex(int font_id, char c)
    {
        if ( bitmap_font_info[font_id] != null )
        {
            int num_chars = (int)bitmap_font_info[font_id][0];
            for ( int i = 0; i < num_chars; i++ ) if ( (int)bitmap_font_info[font_id][2+i] == (int)c ) return i;
        }
        
        // Could not find character, or font not loaded
        return -1;
    }
    
    
    public int getFontHeight(int font_id)
    {
        // Bitmap font height comes from the glyph image's dimension 5; system fonts use
        // Font.getHeight.
        return system_fonts[font_id] == null ? getImageDimension(bitmap_font_image_ids[font_id], 0, 0, 5) : 0 + system_fonts[font_id].getHeight();
    }
    
    
    public int getMaxStringWidths(int font_id, String[] s)
    {
        int max_len = 0;
        for ( int i = 0; i < s.length; i++ )
        {
            int len = getStringWidth(font_id, s[i]);
            if ( len > max_len )  max_len = len;
        }
        
        return max_len;
    }
    
    
    public int getStringWidth(int font_id, String s)
    {
        int len = 0;
        int string_length = s.length();
        
        for ( int c = 0; c < string_length; c++ )
        {
            len += getCharWidth(font_id, s.charAt(c));
        }
        
        return len;
    }
    
    
    public int getCharsWidth(int font_id, char[] chars)
    {
        int len = 0;
        int string_length = chars.length;
        
        for ( int c = 0; c < string_length; c++ )
        {
            len += getCharWidth(font_id, chars[c]);
        }
        
        return len;
    }
    
    
    // Bitmap fonts: low byte of info[1] is the space width, high byte (signed) is the character spacing
    public int getCharWidth(int font_id, char c)
    {
        // A character missing from a bitmap font gives index -1, which is passed on to
        // getImageDimension as a cell.
        return system_fonts[font_id] == null ? ( c == ' ' ? (bitmap_font_info[font_id][1]&0xFF) + ((byte)(bitmap_font_info[font_id][1] >> 8)) : getImageDimension(bitmap_font_image_ids[font_id], getBitmapFontCharacterIndex(font_id, c), 0, 6) + ((byte)(bitmap_font_info[font_id][1] >> 8)) )   :   system_fonts[font_id].charWidth(c) ;
    }
    
    
    public void setFont(Graphics g, int font_id)
    {
        // Bitmap fonts change nothing on the Graphics; drawing code must read set_font to pick
        // them.
        if ( system_fonts[font_id] != null )   g.setFont( system_fonts[font_id] );
        set_font = font_id;
    }
}
